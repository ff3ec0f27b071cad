/*
 * Declares an empty type with no fields or methods.
 */
package com.lorrolor.xcedu.event;

public class ExchangeEvent {
}

/*
 * Observer contract: refresh on notification and supply a Subsciber.
 */
package com.lorrolor.xcedu.utils;

/**观察者接口
 *
 */

public interface TestObserver {
    public void refresh();
    Subsciber subsciber();

}

/*
 * Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator): the line
 * under the titles; every adapter of the app returns none.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}

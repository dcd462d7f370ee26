/*
 * Declares no fields or methods, so instances carry no data of their own.
 */
package cn.talvilio.sleep.entity;

public class CacheMusicEntry {
}

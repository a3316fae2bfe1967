/*
 * Empty class with no members or behavior of its own.
 */
package cn.com.selledex.shoufubao;

public class DataBindingTriggerClass {}

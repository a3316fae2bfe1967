/*
 * One callback that receives an int state for the implementer to act on.
 */
package cn.com.selledex.Rx.scancode.anim;

/**
 * 文件描述：实现该接口触发对象行为
 *
 */
public interface OnDoIntListener {
    void doSomething(int state);
}

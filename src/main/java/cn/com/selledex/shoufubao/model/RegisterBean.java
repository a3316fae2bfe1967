package cn.com.selledex.shoufubao.model;

/**
 * The answer to a registration (IRegister, ILoginService).
 */
public class RegisterBean {
}

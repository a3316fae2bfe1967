package cn.com.selledex.shoufubao.activity.MerchantAuth.bean;

/**
 * The prompt shown once the form is loaded.
 */
public class BouncedPromptBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

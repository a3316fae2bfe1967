/*
 * Holds a parsed reply through read-only getters. code and desc give the outcome, and resultBean
 * wraps a single Info with the prompt's title, body, highlighted phrases and button label. Any
 * field the reply lacks stays null.
 */
package cn.com.selledex.shoufubao.activity.communicationwithhold.entity;

import java.util.List;

/**
 * Reply of communicationStatus: the prompt shown for a terminal's withholding state.
 */
public class CommunicationStatusEntity {

    private String code;
    private String desc;
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private Info bouncedPromptBean;

        public Info getBouncedPromptBean() {
            return bouncedPromptBean;
        }
    }

    public static class Info {

        private String title;
        private String content;
        /**
         * Only the phrases themselves are kept, with no offsets into content.
         */
        private List<String> highlightList;
        private String submitButton;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<String> getHighlightList() {
            return highlightList;
        }

        public String getSubmitButton() {
            return submitButton;
        }
    }
}

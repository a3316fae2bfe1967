/*
 * Response model for the merchant authentication form: a result code, a description and a result
 * holding the list of form fields. Each DataBean is one field. Its authType string picks the row
 * layout through getItemType and picks the check isEmpty runs. Flags such as isRequired, isEdit,
 * isOpen and dateIsLongFlag are strings where only "1" means true. ButtonListBean carries a chosen
 * city and MCC, and it strips a trailing 市 from city names when asked.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 认证相关类
 */

public class MerAuthBean {
    private String code;
    private String desc;
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Read through getters only, with no setters, so these are filled only by whatever builds
         * the object from its fields.
         */
        private BouncedPromptBean bouncedPromptBean;
        private NextBean nextBean;
        /**
         * Field-based JSON mapping reads the key inputBeanList, not data, even though the
         * accessors are named getData and setData.
         */
        private List<DataBean> inputBeanList;

        private String faceFlag;
        private String authType;
        /**
         * Held as a string. getXwModifyNumber turns it into an int.
         */
        private String xwModifyNumber;//微信信息修改次数

        /**
         * 为空或无法解析时返回 -1
         */
        public int getXwModifyNumber() {
            try {
                // For example, "3" gives 3 and "" gives -1. A value of "-1" also gives -1, so that
                // result cannot tell a stored -1 from a missing value.
                return !TextUtils.isEmpty(xwModifyNumber) ? Integer.parseInt(xwModifyNumber) : -1;
            } catch (Exception e) {
                return -1;
            }
        }

        public void setXwModifyNumber(String xwModifyNumber) {
            this.xwModifyNumber = xwModifyNumber;
        }

        public String getAuthType() {
            return authType;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public String getFaceFlag() {
            return faceFlag;
        }

        public void setFaceFlag(String faceFlag) {
            this.faceFlag = faceFlag;
        }

        public List<DataBean> getData() {
            // When the field is null this returns a new empty list each time, so anything added to
            // that list is not kept.
            return inputBeanList == null ? new ArrayList<DataBean>() : inputBeanList;
        }

        public void setData(List<DataBean> data) {
            this.inputBeanList = data;
        }

        public BouncedPromptBean getBouncedPromptBean() {
            return bouncedPromptBean;
        }

        public NextBean getNextBean() {
            return nextBean;
        }

        /**
         * One form field. It is Serializable so it can go through an Intent or Bundle, and it is a
         * MultiItemEntity so a multi-type adapter can choose its row layout from getItemType.
         */
        public static class DataBean  implements Serializable , MultiItemEntity {

            private String id;
            private String authName;
            private String hint;
            private String applicationName;
            private String contentCode;
            private String isOpen;
            private String status;
            private String contentOld ;


            private ErrorBean errorBean ;
            /**
             * The city and MCC choice attached to this field, if any.
             */
            private ButtonListBean bindJson;

            /**
             * True only when isEdit is exactly "1". Null or any other value means read-only.
             */
            public boolean canEdit(){
                return TextUtils.equals("1",isEdit);
            }

            public String getOcrApplicationName() {
                return ocrApplicationName;
            }
            public void setOcrApplicationName(String ocrApplicationName) {
                this.ocrApplicationName = ocrApplicationName;
            }

            public void setBindJson(ButtonListBean bindJson) {
                this.bindJson = bindJson;
            }

            public ButtonListBean getBindJson() {
                return bindJson;
            }

            public void setRequestHttp(String requestHttp) {
                this.requestHttp = requestHttp;
            }

            public void setText1(String text1) {
                this.text1 = text1;
            }

            public void setText2(String text2) {
                this.text2 = text2;
            }

            public void setText3(String text3) {
                this.text3 = text3;
            }

            private String authType;
            private String content;
            /**
             * ID of an already uploaded picture, used to show it again.
             */
            private String echoPicId;// 回显
            private String picType;
            private String isRequired;
            private String isEdit;

            private String placeHolder;

            private String index;
            //5 开户地
            private AddressBean proviceBean;
            private AddressBean cityBean;
            private AddressBean areaBean;
            //3
            private List<RadioBean> radioList;

            //7
            private List<DataBean> picList;


            //4
            private String endDate;
            private String startDate;
            private String startDatePlaceHolder;
            private String endDatePlaceHolder;
            private String dateIsLongFlag;

            private String text1;
            private String text2;
            private String text3;
            private String imgUrl;
            private String requestHttp;
            private String backgroundImg;
            private String detailId;
            private String ocrApplicationName;


            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getDetailId() {
                return detailId;
            }

            public void setDetailId(String detailId) {
                this.detailId = detailId;
            }

            public String getText1() {
                return text1;
            }
            public String getText2() {
                return text2;
            }
            public String getText3() {
                return text3;
            }

            public String getRequestHttp() {
                return requestHttp;
            }
            public String getStatus() {
                return status;
            }

            public String getContentOld() {
                return contentOld;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            /**
             * Null or anything other than "1" counts as closed. The switch field of type 10 passes
             * isEmpty only when this is true.
             */
            public boolean isOpen(){
                return TextUtils.equals("1",isOpen);
            } // 开启 类型10
            /**
             * open and close write "1" and "0", the same strings that isOpen reads.
             */
            public void open(){
                setIsOpen("1");
            }
            public void close(){
                setIsOpen("0");
            }

            /**
             * Only "1" marks the field as required. Null or any other value makes it optional, and
             * isEmpty then returns false at once.
             */
            public boolean isRequired(){
                return TextUtils.equals("1", isRequired);
            } // 必填

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAuthName() {
                return authName;
            }

            public void setAuthName(String authName) {
                this.authName = authName;
            }

            public String getAuthType() {
                return authType;
            }

            public void setAuthType(String authType) {
                this.authType = authType;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getEchoPicId() {
                return echoPicId;
            }

            public void setEchoPicId(String echoPicId) {
                this.echoPicId = echoPicId;
            }

            public String getPicType() {
                return picType;
            }

            public void setPicType(String picType) {
                this.picType = picType;
            }

            public String getIsRequired() {
                return isRequired;
            }

            public void setIsRequired(String isRequired) {
                this.isRequired = isRequired;
            }

            public String getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(String isEdit) {
                this.isEdit = isEdit;
            }

            public String getHint() {
                return hint;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }

            public String getPlaceHolder() {
                return placeHolder;
            }

            public void setPlaceHolder(String placeHolder) {
                this.placeHolder = placeHolder;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getStartDatePlaceHolder() {
                return startDatePlaceHolder;
            }

            public void setStartDatePlaceHolder(String startDatePlaceHolder) {
                this.startDatePlaceHolder = startDatePlaceHolder;
            }

            public String getEndDatePlaceHolder() {
                return endDatePlaceHolder;
            }

            public void setEndDatePlaceHolder(String endDatePlaceHolder) {
                this.endDatePlaceHolder = endDatePlaceHolder;
            }

            public boolean dateIsLongFlag(){
                return TextUtils.equals("1",dateIsLongFlag);
            }

            public String getDateIsLongFlag() {
                return dateIsLongFlag;
            }

            public void setDateIsLongFlag(String dateIsLongFlag) {
                this.dateIsLongFlag = dateIsLongFlag;
            }

            public String getApplicationName() {
                return applicationName;
            }

            public void setApplicationName(String applicationName) {
                this.applicationName = applicationName;
            }

            public String getContentCode() {
                return contentCode;
            }

            public void setContentCode(String contentCode) {
                this.contentCode = contentCode;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public ErrorBean getErrorBean() {
                return errorBean;
            }

            public void setErrorBean(ErrorBean errorBean) {
                this.errorBean = errorBean;
            }

            public AddressBean getProviceBean() {
                return proviceBean;
            }

            public void setProviceBean(AddressBean proviceBean) {
                this.proviceBean = proviceBean;
            }

            public AddressBean getCityBean() {
                return cityBean;
            }

            public void setCityBean(AddressBean cityBean) {
                this.cityBean = cityBean;
            }

            public AddressBean getAreaBean() {
                return areaBean;
            }

            public void setAreaBean(AddressBean areaBean) {
                this.areaBean = areaBean;
            }

            public List<RadioBean> getRadioList() {
                return radioList;
            }
            /**
             * Stops at the first checked option. radioList must be non-null here, because size()
             * is called on it directly.
             */
            public boolean isRadioChecked(){
                boolean isChecked = false ;
                for(int i =0 ; i< radioList.size();i ++){
                    if(radioList.get(i).isChecked()){
                        isChecked = true ;
                        break;
                    }
                }
                return isChecked;
            }

            public void setRadioList(List<RadioBean> radioList) {
                this.radioList = radioList;
            }

            public List<DataBean> getPicList() {
                return picList;
            }

            public void setPicList(List<DataBean> picList) {
                this.picList = picList;
            }


            /**
             * 可编辑且必填时，按类型检查是否未填写
             */
            public boolean isEmpty(){
                // Starts false, so an authType that no case matches is treated as filled in.
                boolean isEmpty = false;
                // Optional or read-only fields never block submission, whatever their content.
                if(!isRequired() || !canEdit()){
                    return isEmpty;
                }

                // Switching on a String needs authType to be non-null whenever the field is both
                // required and editable.
                switch (authType) {
                    case "1":
                    case "2":
                    case "6":
                    case "8":
                        // Text-like types 1, 2, 6 and 8 count as empty when content is null or "".
                        if (TextUtils.isEmpty(content)) {
                            isEmpty = true;
                        }
                        break;
                    case "3":
                        // Type 3 needs at least one checked radio option.
                        if (!isRadioChecked()) {
                            isEmpty = true;
                        }
                        break;
                    case "4":
                        // Type 4 needs both dates. For example, a start date with a null end date
                        // is empty. dateIsLongFlag is not consulted here.
                        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                            isEmpty = true;
                        }
                        break;
                    case "5":
                        // Only the address parts that exist are collected. If all three are null
                        // the list stays empty and the field counts as filled in.
                        List<AddressBean> tempList = new ArrayList<>();
                        if(proviceBean!=null){
                            tempList.add(proviceBean);
                        }
                        if(cityBean!=null){
                            tempList.add(cityBean);
                        }
                        if(areaBean!=null){
                            tempList.add(areaBean);
                        }
                        if (tempList.size() > 0) {
                            for (int i = 0; i < tempList.size(); i++) {
                                // Any present part with a blank name makes the field empty. For
                                // example, province "广东" with a city whose name is "" returns
                                // true.
                                if (TextUtils.isEmpty(tempList.get(i).getName())) {
                                    isEmpty = true;
                                    break;
                                }
                            }
                        }
                        break;
                    case "7":
                        if (picList != null && picList.size() > 0) {
                            for (int i = 0; i < picList.size(); i++) {
                                // Type 7 checks its sub-pictures one by one, and only those both
                                // required and editable must have content. A null or empty picList
                                // passes.
                                if (picList.get(i).isRequired() && picList.get(i).canEdit()) {
                                    if (TextUtils.isEmpty(picList.get(i).getContent())) {
                                        isEmpty = true;
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case "10":
                        // Type 10 is empty when isOpen is unset or is anything other than "1". For
                        // example, "0" gives true.
                        if (TextUtils.isEmpty(isOpen)) {
                            isEmpty = true;
                        } else {
                            if (!isOpen()) {
                                isEmpty = true;
                            }
                        }
                        break;
                }

                return isEmpty;
            }


            //adapter
            @Override
            public int getItemType() {
                // authType must be a numeric string, or parseInt throws NumberFormatException.
                int type = Integer.parseInt(authType);
                // Types above 16 share view type 14. For example, "20" gives 14, while "16" stays
                // 16.
                if(type>16){
                    type = 14;
                }
                return type;
            }
            /**
             * Inner class of DataBean, so each instance is tied to the DataBean that created it.
             * Its Serializable form therefore includes that DataBean.
             */
            public class ButtonListBean implements Serializable{

                private String cityCd;
                private String cityDesc;
                private String mccCd;
                private String mccDesc;
                private String title;
                private String exampleFlag;
                private String content;
                private String btnLabel;

                public String getCityCd() {
                    return cityCd;
                }

                public void setCityCd(String cityCd) {
                    this.cityCd = cityCd;
                }

                public String getCityDesc() {
                    // Returns "" in place of null so that callers can show the value without a
                    // null check.
                    return TextUtils.isEmpty(cityDesc) ? "" : cityDesc;
                }

//                去掉城市名称末尾的“市”
                public void setDealCityDesc(String originStr) {
                    // Null or "" input stores "", never null.
                    if (!TextUtils.isEmpty(originStr)) {
                        // Only one trailing 市 is removed. For example, "深圳市" becomes "深圳", and "市"
                        // alone becomes "".
                        if (String.valueOf(originStr.charAt(originStr.length() - 1)).equalsIgnoreCase("市")) {
                            originStr = originStr.substring(0, originStr.length() - 1);
                        }
                        this.cityDesc = originStr;
                    } else {
                        this.cityDesc = "";
                    }
                }
              /**
               * Stores the value as given, without the trailing-character trim that
               * setDealCityDesc does.
               */
              public void setCityDesc(String cityDesc) {
                    this.cityDesc = cityDesc;
                }

                public String getMccCd() {
                    return mccCd;
                }

                public void setMccCd(String mccCd) {
                    this.mccCd = mccCd;
                }

                public String getMccDesc() {
                    // Like getCityDesc, returns "" in place of null.
                    return TextUtils.isEmpty(mccDesc) ? "" : mccDesc;
                }

                public void setMccDesc(String mccDesc) {
                    this.mccDesc = mccDesc;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getExampleFlag() {
                    return exampleFlag;
                }

                public void setExampleFlag(String exampleFlag) {
                    this.exampleFlag = exampleFlag;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getBtnLabel() {
                    return btnLabel;
                }

                public void setBtnLabel(String btnLabel) {
                    this.btnLabel = btnLabel;
                }
            }
        }
    }
}

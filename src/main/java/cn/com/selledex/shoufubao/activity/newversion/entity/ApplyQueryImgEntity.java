/*
 * Describes one image by file name, document type and URL. All three are read-only, and the class
 * is Serializable with only String fields.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;

public class ApplyQueryImgEntity implements Serializable {

    private String fileName;
    private String docType;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getDocType() {
        return docType;
    }

    public String getUrl() {
        return url;
    }
}

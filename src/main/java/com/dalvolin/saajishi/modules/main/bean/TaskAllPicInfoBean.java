package com.dalvolin.saajishi.modules.main.bean;

/**
 * One picture already uploaded for a task ("/task/get-all-pic"); templateItemId > 0 ties it to a template item,
 * url is the picture (TemplateFragment shows it).
 */
public class TaskAllPicInfoBean {
    private long templateItemId;
    private String url;

    public String getUrl() {
        return url;
    }

    public long getTemplateItemId() {
        return templateItemId;
    }

    public void setTemplateItemId(long templateItemId) {
        this.templateItemId = templateItemId;
    }
}

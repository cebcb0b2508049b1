/*
 * Groups template rows under one title and node number to form one section of a grid.
 * TemplateFragment builds one bean per distinct nodeStatus, in ascending node order, holding that
 * node's rows.
 */
package com.dalvolin.saajishi.modules.details.bean;

import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;
import java.util.List;

/**
 * One titled group of template photos (nodeStatus 100 = the "other" group) shown as a grid by TemplateAdapter.
 */
public class TemplateImageBean {
    private String titleName;
    private int nodeStatus;
    /**
     * The list is stored as given, not copied, so later changes to it or to its rows show in the
     * adapter; it stays null after the no-arg constructor.
     */
    private List<dbImageTemplate> imageUrls;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(int nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public List<dbImageTemplate> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<dbImageTemplate> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public TemplateImageBean() {
    }

    public TemplateImageBean(String titleName, int nodeStatus, List<dbImageTemplate> imageUrls) {
        this.titleName = titleName;
        this.nodeStatus = nodeStatus;
        this.imageUrls = imageUrls;
    }
}

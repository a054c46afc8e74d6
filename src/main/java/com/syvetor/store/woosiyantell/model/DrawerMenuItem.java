/*
 * Value holder for one navigation drawer row; the constructor stores its three arguments and the
 * getters return them unchanged.
 */
package com.syvetor.store.woosiyantell.model;

/**
 * A drawer row: its title and the drawable ids of its normal and active icons, either of which may
 * be null.
 */
public class DrawerMenuItem {
    private String title;
    /**
     * Boxed so that a missing icon can be passed as null and reach callers unchanged.
     */
    private Integer resourceId;
    private Integer activeResourceId;

    public DrawerMenuItem(String title, Integer resourceId, Integer activeResourceId) {
        this.title = title;
        this.resourceId = resourceId;
        this.activeResourceId = activeResourceId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public Integer getActiveResourceId() {
        return activeResourceId;
    }
}

package com.elnetro.adloadhelper.bean;

/**
 * One network's placement within a config entry: the Facebook id and its priority in the race. An id
 * that the config does not give reads as "".
 */
public class FBBean {

    private String fb_id = "";

    private int priority;

    public String getFb_id() {
        return fb_id;
    }

    public void setFb_id(String fb_id) {
        this.fb_id = fb_id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String toString() {
        return "FBBean{" +
                "fb_id='" + fb_id + '\'' +
                ", priority=" + priority +
                '}';
    }
}

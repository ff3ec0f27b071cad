/*
 * Serializable holder for the name of one study module, with a getter and a setter and no other
 * logic.
 */
package com.lorrolor.xcedu.data.response.netclass;

import java.io.Serializable;

/**
 * 网课包含的一个听课模块
 */
public class NetWorkModulesInfoBean implements Serializable {

    private String modulename;

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }
}

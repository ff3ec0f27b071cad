/*
 * Wraps an EvalueNewVo.DatasBean together with an optional list position, and both fields can be
 * replaced after construction through setters.
 */
package com.lorrolor.xcedu.event;

import com.lorrolor.xcedu.vo.EvalueNewVo;

public class EvalueTwoEvent {

    /**
     * The bean field has package-private access, unlike position, so other classes in this package
     * can read it without the getter.
     */
    EvalueNewVo.DatasBean bean;
    private int position;
    /**
     * The position stays 0 here, so a receiver cannot tell this constructor apart from an explicit
     * position of 0.
     */
    public EvalueTwoEvent(EvalueNewVo.DatasBean bean) {
        this.bean = bean;
    }

    public EvalueTwoEvent(int position, EvalueNewVo.DatasBean bean) {
        this.bean = bean;
        this.position = position;
    }

    public EvalueNewVo.DatasBean getBean() {
        return bean;
    }

    public void setBean(EvalueNewVo.DatasBean bean) {
        this.bean = bean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

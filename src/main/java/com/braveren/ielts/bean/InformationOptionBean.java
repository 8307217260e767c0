/*
 * Groups three lists of options, for periods, categories and methods, each built from the same
 * InformationBean type, with plain getters and setters.
 */
package com.braveren.ielts.bean;

import java.util.List;

public class InformationOptionBean {


    /**
     * Each list stays null until it is set, so callers must check before iterating.
     */
    private List<InformationBean> preparation_periods;
    private List<InformationBean> preparation_categories;
    private List<InformationBean> learning_methods;

    /**
     * The getters return the stored list itself, so changes a caller makes show up in the bean.
     */
    public List<InformationBean> getLearning_methods() {
        return learning_methods;
    }

    public List<InformationBean> getPreparation_categories() {
        return preparation_categories;
    }

    public List<InformationBean> getPreparation_periods() {
        return preparation_periods;
    }

    public void setLearning_methods(List<InformationBean> learning_methods) {
        this.learning_methods = learning_methods;
    }

    public void setPreparation_categories(List<InformationBean> preparation_categories) {
        this.preparation_categories = preparation_categories;
    }

    public void setPreparation_periods(List<InformationBean> preparation_periods) {
        this.preparation_periods = preparation_periods;
    }
}

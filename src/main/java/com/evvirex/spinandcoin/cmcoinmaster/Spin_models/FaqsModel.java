/*
 * Holds one FAQ entry, a title and its answer text, set once in the constructor and only read
 * afterwards through the two getters.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_models;

public class FaqsModel {

    private String slFaqsTitle, slFaqsDescription;

    public FaqsModel(String slFaqsTitle, String slFaqsDescription) {
        this.slFaqsTitle = slFaqsTitle;
        this.slFaqsDescription = slFaqsDescription;
    }

    public String getSlFaqsTitle() {
        return slFaqsTitle;
    }

    public String getSlFaqsDescription() {
        return slFaqsDescription;
    }
}

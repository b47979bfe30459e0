package com.evvirex.spinandcoin.cmcoinmaster.Spin_models;

/**
 * One reward link as the game-data API serves it; Gson fills the fields by their names.
 */
public class GameDataResponceModel {

    private String title;
    private boolean isCoin;
    private boolean isSpin;
    private String sortDate;
    private String link;

    public String getTitle() {
        return title;
    }

    public boolean getIsCoin() {
        return isCoin;
    }

    public boolean getIsSpin() {
        return isSpin;
    }

    public String getSortDate() {
        return sortDate;
    }

    public String getLink() {
        return link;
    }
}

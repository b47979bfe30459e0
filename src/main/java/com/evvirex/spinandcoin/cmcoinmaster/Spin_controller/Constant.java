/*
 * Holds shared string constants in three groups. The first is key names, most with a cm prefix.
 * The second is three title and description pairs of help text about what cards are, how to get
 * them and how to trade them. The third is plain field-name keys for id, title, date, time and
 * description. Every field is public static and not final, so any code can reassign it at run
 * time, and nothing in this class reads them.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_controller;

public class Constant {

    /**
     * Key names: each sl field maps to a cm-prefixed string except slCppStatus, which maps to
     * appStatus.
     */
    public static String slCmTitle = "cmTitle";
    public static String slCmDescription = "cmDescription";
    public static String slCmAppUrl = "cmAppUrl";
    public static String slCmAppWeb = "cmAppWeb";
    public static String slCmId = "cmId";
    public static String slCmDate = "cmDate";
    public static String slCmTime = "cmTime";
    public static String slCmStatus = "cmStatus";
    public static String slCmWebSlug = "cmWebSlug";
    public static String slCmAppSlug = "cmAppSlug";
    public static String slCppStatus = "appStatus";

    /**
     * Help text pairs: titleOne goes with descriptionOne, titleTwo with descriptionTwo and
     * titleThree with descriptionThree.
     */
    public static String titleOne = "What are Cards?";
    public static String descriptionOne = "Cards are collectible items that are found throughout the game. Nine unique Cards make up each themed Collection. Each completed Collection rewards players with spins and other great gifts as well - including Pets! The rarer the Collection of Cards, the bigger the reward!";

    public static String titleTwo = "How do I Get Cards?";
    public static String descriptionTwo = "Cards are most often collected through chests which can be won from events, found during Raids, or purchased with coins. When it comes to finding new Cards, the village level determines the cards that can be found in chests and their rarity as well.";

    public static String titleThree = "How do I Trade Cards?";
    public static String descriptionThree = "Card Trades themselves are set up by players over different platforms such as Facebook Messenger. To send a card, open your card collections by pressing on the card icon found at the bottom left corner of the screen. Then, tap on the set containing the card you want to send. Tap on the card you wish to send and then on the \"Send\" button which will open up a list of friends. Please note that you can only send a card if you have more than 1, and Gold Cards can only be traded during special events.";

    /**
     * Field-name keys without the cm prefix, capitalised as written.
     */
    public static String dataId = "Id";
    public static String dataTitle = "Title";
    public static String dataDate = "Date";
    public static String dataTime = "Time";
    public static String dataDescription = "Description";
}

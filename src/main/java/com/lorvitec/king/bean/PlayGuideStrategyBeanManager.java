package com.lorvitec.king.bean;

/**
 * Remembers how the play guide brought the user to a game: the scene last opened over the main
 * window (turntable or card list), whether the pushed page was left, and the guide type (0: leave
 * a pushed page before showing the idiom page).
 */
public class PlayGuideStrategyBeanManager {

    public enum SceneBType {
        CARD, WHEEL
    }

    /**
     * Static and null until a scene is set; the single instance does not hold it.
     */
    public static SceneBType sceneType;

    private static final PlayGuideStrategyBeanManager INSTANCE = new PlayGuideStrategyBeanManager();

    public boolean backStackPopped;
    /**
     * Starts at 0, the type that leaves a pushed page first.
     */
    public int guideType;

    public static PlayGuideStrategyBeanManager getInstance() {
        return INSTANCE;
    }

    public int getGuideType() {
        return guideType;
    }
}

package defaultpackage;

import com.lorvitec.king.bean.response.BubbleInfoBean;

/**
 * Asks the main window to show the bubble guide for a bubble (null: the "?" bubble, which leads to
 * the money-button guide).
 */
public class GuideBubbleEvent {

    private final BubbleInfoBean bubbleInfo;

    public GuideBubbleEvent(BubbleInfoBean bubbleInfo) {
        this.bubbleInfo = bubbleInfo;
    }

    /**
     * May be null, which stands for the "?" bubble; check before use.
     */
    public BubbleInfoBean getBubbleInfo() {
        return bubbleInfo;
    }
}

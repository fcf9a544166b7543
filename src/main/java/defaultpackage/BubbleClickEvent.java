package defaultpackage;

import com.lorvitec.king.bean.response.BubbleInfoBean;

/**
 * A coin bubble was tapped; the guide bubble in MainActivity sends click type 1, reward type 0.
 */
public class BubbleClickEvent {

    public final int bubbleId;
    public final int bubbleTypeId;
    public final int clickType;
    public final int rewardType;
    public final BubbleInfoBean bubbleInfo;

    /**
     * All fields are final. One event object is shared by every subscriber it reaches.
     */
    public BubbleClickEvent(int bubbleId, int bubbleTypeId, int clickType, int rewardType, BubbleInfoBean bubbleInfo) {
        this.bubbleId = bubbleId;
        this.bubbleTypeId = bubbleTypeId;
        this.clickType = clickType;
        this.rewardType = rewardType;
        this.bubbleInfo = bubbleInfo;
    }
}

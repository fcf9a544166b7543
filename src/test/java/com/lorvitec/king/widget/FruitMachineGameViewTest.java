package com.lorvitec.king.widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FruitMachineGameViewTest {

    /**
     * Built with no attributes, so no layout is involved.
     */
    private final FruitMachineGameView game = new FruitMachineGameView(RuntimeEnvironment.getApplication(), null);

    /**
     * Lets the fruit turn by the given angle.
     */
    private void turn(float degrees) {
        // Moving startTime back adds degrees / DEGREES_PER_MS ms of elapsed time. The cast
        // truncates, so the turn can fall just short of the asked angle.
        game.startTime -= (long) (degrees / FruitMachineGameView.DEGREES_PER_MS);
    }

    @Test
    public void knifeSticksUnlessItHitsAnother() {
        game.initGame();
        game.addKnife();
        assertEquals(1, game.knives.size());
        // The first knife always lands at 90°.
        assertEquals(90f, game.knives.get(0), 0.01f);

        // Far enough round: it sticks beside the first.
        turn(2 * FruitMachineGameView.KNIFE_GAP);
        // Two gaps clear of the first knife, so this one sticks and the score becomes 2.
        game.addKnife();
        assertEquals(2, game.score);
        assertEquals(FruitMachineGameView.KNIVES_PER_ROUND - 2, game.knivesLeft);

        // Closer than the gap to the second knife: the game is over and keeps its knives.
        turn(FruitMachineGameView.KNIFE_GAP / 2);
        // Half a gap from the last knife counts as a hit.
        game.addKnife();
        assertTrue(game.over);
        assertEquals(2, game.knives.size());

        // The next tap starts a new game.
        game.addKnife();
        // A tap after game over starts a new game with the score at 0.
        assertFalse(game.over);
        assertEquals(0, game.score);
    }

    @Test
    public void aFullRoundCutsTheFruit() {
        game.initGame();
        for (int i = 0; i < FruitMachineGameView.KNIVES_PER_ROUND; i++) {
            // Knives land evenly spaced. The round completes only if that spacing is wider than
            // KNIFE_GAP. A full round empties the knives and moves to round 2.
            turn(360f / FruitMachineGameView.KNIVES_PER_ROUND);
            game.addKnife();
        }
        assertEquals(2, game.round);
        assertTrue(game.knives.isEmpty());
        assertEquals(FruitMachineGameView.KNIVES_PER_ROUND, game.score);
    }
}

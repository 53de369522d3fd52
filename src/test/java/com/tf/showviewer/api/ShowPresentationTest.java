/*
 * Drives one viewer only through the IPresentation that getDocument returns, as a host would. Each
 * call must show up in the viewer: the slide count, activating a slide, actions run by key, view
 * modes, a slide show started and stopped, and a close that ends the program.
 */
package com.tf.showviewer.api;

import static com.tf.showviewer.ViewerFixture.closeAll;
import static com.tf.showviewer.ViewerFixture.exits;
import static com.tf.showviewer.ViewerFixture.onEdt;
import static com.tf.showviewer.ViewerFixture.start;
import static com.tf.showviewer.ViewerFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tf.common.api.IPresentation;
import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;
import com.tf.showviewer.action.ShowActionCreater;
import com.tf.showviewer.ui.ShowViewContext;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A host drives the window through the presentation the viewer hands out. */
public class ShowPresentationTest {

    @Before
    @After
    public void closeWindows() throws Exception {
        closeAll();
    }

    @Test
    public void hostCountsActivatesSwitchesViewsRunsActionsShowsAndCloses() throws Exception {
        ShowViewer viewer = start(ViewerFixture.SAMPLE);
        IPresentation presentation = (IPresentation) viewer.getDocument();
        // The sample holds five slides, so indices 0 to 4 are valid below.
        assertEquals(5, presentation.getSlideCount());

        onEdt(() -> {
            // Takes a 0-based index: 2 must select getSlide(2).
            presentation.activateSlide(2);
            return null;
        });
        assertSame(viewer.getShowDocument().getSlide(2),
                onEdt(() -> ((PresentationSelection) presentation.getCurrentSelection()).getDocument()));
        onEdt(() -> {
            // Actions are reached through the key that getActionKey gives for an id; 182 must move
            // the view from slide 2 to slide 3.
            presentation.performAction(ShowActionCreater.getActionKey(182));
            return null;
        });
        assertSame(viewer.getShowDocument().getSlide(3), onEdt(() -> viewer.getIBasePane().getDocument()));

        assertEquals(1, (int) onEdt(() -> {
            // VIEW_BROWSE must show as view mode 1 in the base pane, and action 41 must bring it
            // back to 0.
            presentation.setViewMode(ShowViewContext.VIEW_BROWSE);
            return viewer.getIBasePane().getViewMode();
        }));
        assertEquals(0, (int) onEdt(() -> {
            presentation.performAction(ShowActionCreater.getActionKey(41));
            return viewer.getIBasePane().getViewMode();
        }));

        onEdt(() -> {
            presentation.setViewMode(ShowViewContext.VIEW_SLIDESHOW);
            return null;
        });
        // The slide show's frame does not appear at once, so the test polls showWindow before
        // stopping it.
        waitFor(() -> ViewerFixture.showWindow() != null);
        onEdt(() -> {
            viewer.getSlideShowAgent().stopSlideShow();
            return null;
        });
        waitFor(() -> ViewerFixture.showWindow() == null);

        assertTrue(exits(() -> {
            try {
                // With only one window, closing it must end the program, which exits traps; the
                // IOException from close becomes a test failure.
                presentation.close(0);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }));
    }
}

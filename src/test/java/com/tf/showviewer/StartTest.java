package com.tf.showviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** Job 1: the start on a file and with no file. */
public class StartTest {

    @Test
    public void startOnFileShowsFirstSlideOfAll() throws Exception {
        ShowViewer viewer = ViewerFixture.start(ViewerFixture.SAMPLE);
        assertEquals(5, (int) ViewerFixture.onEdt(() -> viewer.getShowDocument().getSlideCount()));
        assertNotNull(viewer.getKongWindow().getJMenuBar());
        ViewerFixture.close(viewer);
    }
}

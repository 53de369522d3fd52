/*
 * Starts a viewer, records the zoom factor the view first shows under Fit, then opens the zoom
 * dialog through action 56 three times: a listed 50%, a typed 150% and Fit. After each OK the
 * helper waits for the dialog to close and flushes before the view's actual zoom factor and the
 * zoom box's displayed text are read on the EDT. Fit must restore the first factor.
 */
package com.tf.showviewer.ui.dlg;

import static org.junit.Assert.assertEquals;

import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;
import com.tf.showviewer.ui.SVSZoomComboBox;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.UIManager;

import org.junit.Test;

/** View > Zoom (action 56): a listed factor, a typed percentage and Fit apply to the view and show in the zoom box. */
public class ZoomDialogTest {

    @Test
    public void appliesListedTypedAndFitZoom() throws Exception {
        ShowViewer viewer = ViewerFixture.start(ViewerFixture.SAMPLE);
        // Taken before any change, as the reference the final Fit must match.
        int fit = ViewerFixture.onEdt(() -> viewer.getIBasePane().getCurrentView().getActualZoomFactor());
        zoom(viewer, 5, 0); // 50%
        assertEquals(50, zoomOf(viewer));
        assertEquals("50%", box(viewer));
        zoom(viewer, 8, 150); // Percent: 150
        assertEquals(150, zoomOf(viewer));
        assertEquals("150%", box(viewer));
        zoom(viewer, 0, 0); // Fit
        assertEquals(fit, zoomOf(viewer));
        ViewerFixture.close(viewer);
    }

    /** Chooses the radio button (0 Fit, 1-7 400% to 25%, 8 Percent, typed) and presses OK. */
    private static void zoom(ShowViewer viewer, int choice, int percent) throws Exception {
        ViewerFixture.perform(viewer, 56);
        JDialog dialog = ViewerFixture.waitForDialog();
        ViewerFixture.onEdt(() -> {
            Container content = dialog.getContentPane();
            ViewerFixture.find(content, JRadioButton.class).get(choice).setSelected(true);
            // The spinner is set only when a percentage is given; it counts only with choice 8.
            if (percent > 0) {
                ViewerFixture.find(content, JSpinner.class).get(0).setValue(percent);
            }
            for (JButton button : ViewerFixture.find(content, JButton.class)) {
                if (button.getText().equals(UIManager.getString("OptionPane.okButtonText"))) {
                    button.doClick();
                }
            }
            return null;
        });
        ViewerFixture.waitFor(() -> !dialog.isShowing());
        ViewerFixture.flush();
    }

    private static int zoomOf(ShowViewer viewer) throws Exception {
        return ViewerFixture.onEdt(() -> viewer.getIBasePane().getCurrentView().getActualZoomFactor());
    }

    private static String box(ShowViewer viewer) throws Exception {
        // Reads the editor's text, not the selected item, so a typed 150 shows as "150%" too.
        return ViewerFixture.onEdt(() -> String.valueOf(ViewerFixture.find(viewer.getIBasePane().getTarget(),
                SVSZoomComboBox.class).get(0).getEditor().getItem()));
    }
}

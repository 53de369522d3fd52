/*
 * Opens viewer windows through ViewerFixture and drives them as a user would: button doClick, key
 * presses routed through the key bindings, and mouse events dispatched on the event dispatch
 * thread. Because the window updates asynchronously, most checks poll with waitFor on the status
 * bar's position label or on showing components. The current slide is read as the index of the
 * pane's document in its pages list. Every viewer goes through start, which records it in opened,
 * so the @After method closes all of them even when an assertion fails. The helper one insists
 * that exactly one component of a type exists, which keeps lookups unambiguous.
 */
package com.tf.showviewer.ui;

import static com.tf.showviewer.ViewerFixture.find;
import static com.tf.showviewer.ViewerFixture.onEdt;
import static com.tf.showviewer.ViewerFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tf.common.control.CommonToolBarButton;
import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;
import com.tf.showviewer.common.Settings;
import com.tf.showviewer.documentview.AbstractZoomView;
import com.tf.showviewer.documentview.FitableDocumentView;
import com.tf.showviewer.documentview.editor.EditorComponent;
import com.tf.showviewer.documentview.noteinput.NoteTextArea;
import com.tf.showviewer.documentview.outline.OutlineView;
import com.tf.showviewer.documentview.slides.SlideDocumentView;
import com.tf.showviewer.documentview.sorter.SlideSorter;
import com.tf.showviewer.text.OutlineTextPane;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Jobs 1, 4, 5, 6, 7, 13 and 14 through the window the program's start opens, and the rules they
 * rest on: the ends of the slide list and of the sorter's rows, the zoom box's bounds and refusals,
 * the side pane and status bar coming back as they were left.
 */
public class MainWindowTest {

    /**
     * Each viewer a test started, in order, so that closeWindows can close every one of them.
     */
    private final List<ShowViewer> opened = new ArrayList<>();

    @After
    public void closeWindows() throws Exception {
        for (ShowViewer viewer : opened) {
            ViewerFixture.close(viewer);
        }
    }

    private ShowViewer start(String path) throws Exception {
        ShowViewer viewer = ViewerFixture.start(path);
        opened.add(viewer);
        return viewer;
    }

    @Test
    public void startShowsNormalViewOnFirstSlideAndEmptyUntitledWindowWithoutFile() throws Exception {
        ShowViewer viewer = start(ViewerFixture.SAMPLE);
        // Status bar label 1 holds the position text, and waitFor allows the window to finish
        // filling after start returns.
        waitFor(() -> "Slide 1 / 5".equals(statusLabel(viewer, 1)));
        assertTrue(onEdt(() -> one(viewer, SlideDocumentView.class).isShowing()
                && one(viewer, EditorComponent.class).isShowing()
                && one(viewer, PrevButton.class).isShowing() && one(viewer, NextButton.class).isShowing()));
        assertEquals(0, (int) index(viewer));
        // The note text is trimmed before it is compared.
        assertEquals("Notes of the first slide", onEdt(() -> one(viewer, NoteTextArea.class).getText().trim()));
        JMenuBar bar = viewer.getKongWindow().getJMenuBar();
        assertEquals("File View Slide Show Window Help", onEdt(() -> {
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < bar.getMenuCount(); i++) {
                names.append(i > 0 ? " " : "").append(bar.getMenu(i).getText());
            }
            return names.toString();
        }));

        // start(null) opens a window with no file.
        ShowViewer empty = start(null);
        assertTrue(empty.getDocumentTitle().startsWith("Untitled"));
        // An empty window may report its pages as null or as an empty list, and both are accepted.
        assertTrue(onEdt(() -> empty.getIBasePane().getPages() == null
                || empty.getIBasePane().getPages().isEmpty()));
        // With no document the position label holds a single space, not an empty string.
        assertEquals(" ", statusLabel(empty, 1));
    }

    @Test
    public void buttonsKeysAndThumbnailsMoveBetweenSlidesAndStopAtTheEnds() throws Exception {
        ShowViewer viewer = start(ViewerFixture.SAMPLE);
        // the opened file's slide has the keyboard focus, so the keys work without a click first
        EditorComponent editor = one(viewer, EditorComponent.class);
        waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == editor);
        NextButton next = one(viewer, NextButton.class);
        onEdt(() -> { next.doClick(); return null; });
        assertPosition(viewer, 1);
        // Each pair holds a key and the slide index expected afterwards; the second PAGE_DOWN at
        // index 4 and the final PAGE_UP at 0 check that the ends hold.
        int[][] steps = { { KeyEvent.VK_PAGE_DOWN, 2 }, { KeyEvent.VK_PAGE_UP, 1 }, { KeyEvent.VK_END, 4 },
            { KeyEvent.VK_PAGE_DOWN, 4 }, { KeyEvent.VK_HOME, 0 }, { KeyEvent.VK_PAGE_UP, 0 } };
        for (int[] step : steps) {
            press(editor, step[0], 0);
            assertPosition(viewer, step[1]);
        }
        onEdt(() -> { one(viewer, PrevButton.class).doClick(); return null; });
        assertPosition(viewer, 0);

        // a click on the fourth thumbnail; then the keys reach their actions in the slides pane too
        SlideDocumentView slides = one(viewer, SlideDocumentView.class);
        onEdt(() -> {
            int unit = slides.getScrollUnitIncrement();
            // Thumbnails lie one scroll unit apart, so 3 * unit + unit / 2 is the middle of the
            // fourth thumbnail; with unit 100 and no scrolling that is y = 356 after the offset of
            // 6. Subtracting getScrollY turns the position into view coordinates.
            slides.dispatchEvent(new MouseEvent(slides, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                    slides.getWidth() / 2, 3 * unit + unit / 2 + 6 - slides.getScrollY(), 1, false,
                    MouseEvent.BUTTON1));
            return null;
        });
        assertPosition(viewer, 3);
        press(slides, KeyEvent.VK_HOME, 0);
        assertPosition(viewer, 0);
        press(slides, KeyEvent.VK_DOWN, 0);
        assertPosition(viewer, 1);
        press(slides, KeyEvent.VK_END, 0);
        assertPosition(viewer, 4);
    }

    @Test
    public void slideSorterTakesTheKeysAndArrowsStopAtRowsAndEnds() throws Exception {
        ShowViewer viewer = start(ViewerFixture.SAMPLE);
        SlideDocumentView slides = one(viewer, SlideDocumentView.class);
        onEdt(() -> slides.requestFocusInWindow());
        waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == slides);
        click(menuItem(viewer, "View", "Slide Sorter"));
        SlideSorter sorter = one(viewer, SlideSorter.class);
        waitFor(() -> sorter.isShowing() && "Slide Sorter".equals(statusLabel(viewer, 1)));
        waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == sorter);

        press(sorter, KeyEvent.VK_UP, 0);
        // The cursor starts at index 0, so UP and LEFT have nowhere to go.
        assertEquals("up from the first row stays", 0, (int) index(viewer));
        press(sorter, KeyEvent.VK_LEFT, 0);
        assertEquals(0, (int) index(viewer));
        press(sorter, KeyEvent.VK_DOWN, 0);
        // One row down from index 0 lands on the first slide of the second row, so the index
        // equals the number of columns; a value between 2 and 4 shows that the rows actually wrap.
        int columns = index(viewer);
        assertTrue("a row holds " + columns, columns > 1 && columns < 5);
        press(sorter, KeyEvent.VK_LEFT, 0);
        assertEquals("left from a row's start goes to the row above's end", columns - 1, (int) index(viewer));
        press(sorter, KeyEvent.VK_RIGHT, 0);
        press(sorter, KeyEvent.VK_DOWN, 0);
        // With 3 columns, for example, RIGHT returns to index 3 and DOWN would reach 6, but it
        // stops at the last slide, index 4.
        assertEquals("down past the last row goes to the last slide", 4, (int) index(viewer));
        press(sorter, KeyEvent.VK_RIGHT, 0);
        assertEquals(4, (int) index(viewer));

        click(menuItem(viewer, "View", "Normal"));
        waitFor(() -> one(viewer, EditorComponent.class).isShowing() && "Slide 5 / 5".equals(statusLabel(viewer, 1)));
        // Back in Normal view the editor shows the slide the sorter ended on.
        assertEquals(4, index(one(viewer, EditorComponent.class).getCurrentSlide(), viewer));
    }

    @Test
    public void sidePaneShowsOutlineAndSlidesAndIsClosedAndRestored() throws Exception {
        ShowViewer viewer = start(ViewerFixture.SAMPLE);
        // The tab is found on the event dispatch thread and then clicked.
        click(onEdt(() -> tab(viewer, "Outline")));
        OutlineView outline = one(viewer, OutlineView.class);
        waitFor(outline::isShowing);
        String text = onEdt(() -> {
            OutlineTextPane pane = outline.getTextView();
            return pane.getTextModel().getText(0, pane.getTextModel().getLength());
        });
        // Titles and body text of several slides must all appear in the outline's text model.
        for (String part : new String[] { "Sample presentation", "A file for the viewer", "Agenda", "First point",
            "A detail", "A table", "A group" }) {
            assertTrue(part + " in " + text, text.contains(part));
        }
        click(onEdt(() -> tab(viewer, "Slides")));
        waitFor(() -> one(viewer, SlideDocumentView.class).isShowing() && !outline.isShowing());

        // closing the pane hides the status bar too; a window started then comes with both
        // hidden, and View > Normal (Restore Panes) brings both back
        try {
            // Closing the side pane shrinks the view switch panel to width 0 and also hides the
            // status bar, and the stored document state follows.
            click(one(viewer, CloseButton.class));
            waitFor(() -> one(viewer, ViewSwitchPanel.class).getWidth() == 0);
            assertFalse(viewer.getUIContainerManager().getStatusBar().isVisible());
            assertFalse(Settings.getDocumentState().isStatusBarVisible());
            // The second viewer reads the same stored state, so it starts with the status bar
            // hidden and the view command disabled.
            ShowViewer next = start(ViewerFixture.SAMPLE);
            assertFalse(next.getUIContainerManager().getStatusBar().isVisible());
            assertFalse(next.getShowMenu().isViewEnabled());
            click(menuItem(next, "View", "Normal (Restore Panes)"));
            waitFor(() -> one(next, ViewSwitchPanel.class).getWidth() > 0);
            assertTrue(next.getUIContainerManager().getStatusBar().isVisible());
            assertTrue(Settings.getDocumentState().isStatusBarVisible());
        } finally {
            // The stored visibility is reset even on failure, so that later viewers and tests
            // start with a status bar.
            Settings.getDocumentState().setStatusBarVisible(true);
        }
    }

    @Test
    public void zoomBoxListFitTypedValuesAndCtrlWheel() throws Exception {
        ShowViewer viewer = start(ViewerFixture.SAMPLE);
        SVSZoomComboBox box = one(viewer, SVSZoomComboBox.class);
        JTextField field = (JTextField) box.getEditor().getEditorComponent();
        AbstractZoomView editor = one(viewer, EditorComponent.class);
        // The editor must be the current view, because the zoom assertions read the current view.
        assertSame(editor, onEdt(() -> viewer.getIBasePane().getCurrentView()));
        onEdt(() -> { box.setSelectedItem("150%"); return null; });
        assertZoom(viewer, field, 150);
        onEdt(() -> { box.setSelectedItem(SVSZoomComboBox.FIT); return null; });
        // FIT sets the editor's fit zoom factor, which depends on the window size.
        assertZoom(viewer, field, ((FitableDocumentView) editor).getFitZoomFactor());
        // a fitted zoom that is also a listed one stays fitted when the box loses the focus
        onEdt(() -> field.requestFocusInWindow());
        waitFor(field::hasFocus);
        // Typing 75% without Enter and then moving the focus to the editor must leave the zoom
        // fitted, not set it to 75.
        onEdt(() -> { field.setText("75%"); return editor.requestFocusInWindow(); });
        waitFor(editor::hasFocus);
        int wide = onEdt(editor::getUserZoomFactor);
        onEdt(() -> { viewer.getKongWindow().setSize(700, 600); return null; });
        // Shrinking the window lowers the zoom only if it is still fitted, which proves the fit
        // survived the focus change.
        waitFor(() -> editor.getUserZoomFactor() < wide);

        int fit = editor.getUserZoomFactor();
        // Text that is not a number leaves the zoom and the field's text at the fitted value.
        type(field, "abc");
        assertZoom(viewer, field, fit);
        type(field, "250");
        assertZoom(viewer, field, 250);
        // Typed values are clamped to the range 10 to 400: 1000% becomes 400 and 5 becomes 10.
        type(field, "1000%");
        assertZoom(viewer, field, 400);
        type(field, "5");
        assertZoom(viewer, field, 10);

        type(field, "200");
        assertZoom(viewer, field, 200);

        onEdt(() -> {
            // Ctrl with a wheel rotation of -1 is one step up, which takes the zoom from 200 to
            // 300.
            editor.dispatchEvent(new MouseWheelEvent(editor, MouseEvent.MOUSE_WHEEL, System.currentTimeMillis(),
                    InputEvent.CTRL_DOWN_MASK, 10, 10, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
            return null;
        });
        assertZoom(viewer, field, 300);

        // the sorter lists page zooms only, up to 100 %
        click(menuItem(viewer, "View", "Slide Sorter"));
        waitFor(() -> one(viewer, SlideSorter.class).isShowing());
        // flush lets the switch to the sorter finish before its zoom is typed.
        ViewerFixture.flush();
        type(field, "300");
        assertZoom(viewer, field, 100);
    }

    @Test
    public void hoveredCommandsShowTheirDescription() throws Exception {
        ShowViewer viewer = start(ViewerFixture.SAMPLE);
        JMenuItem sorterItem = menuItem(viewer, "View", "Slide Sorter");
        // The targets are the first toolbar button, the sorter menu item, the next button and the
        // second toggle button; each carries an Action.
        List<Component> targets = onEdt(() -> {
            List<Component> list = new ArrayList<>();
            list.add(find(viewer, CommonToolBarButton.class).get(0));
            list.add(sorterItem);
            list.add(one(viewer, NextButton.class));
            list.add(find(viewer, javax.swing.JToggleButton.class).get(1));
            return list;
        });
        for (Component target : targets) {
            Action action = ((javax.swing.AbstractButton) target).getAction();
            hover(target, MouseEvent.MOUSE_ENTERED);
            // Entering shows the action's LONG_DESCRIPTION in status label 0, and leaving resets
            // the label to a single space.
            assertEquals(action.getValue(Action.LONG_DESCRIPTION), statusLabel(viewer, 0));
            hover(target, MouseEvent.MOUSE_EXITED);
            assertEquals(" ", statusLabel(viewer, 0));
            // Any menu selection left by hovering the menu item is cleared before the next target.
            onEdt(() -> { javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath(); return null; });
        }
        hover(one(viewer, SVSZoomComboBox.class), MouseEvent.MOUSE_ENTERED);
        assertEquals("Sets the zoom of the current view", statusLabel(viewer, 0));
    }

    @Test
    public void shortcutsOfThePlatformFileSwitchViews() throws Exception {
        ShowViewer viewer = start(ViewerFixture.SAMPLE);
        int menu = com.tf.showviewer.util.ClipboardUtil.isMacPlatform() ? InputEvent.META_DOWN_MASK
                : InputEvent.CTRL_DOWN_MASK;
        // menu+Alt+S switches to the sorter and menu+Alt+N back to the normal view, with menu
        // being META on a Mac and CTRL elsewhere.
        press(one(viewer, EditorComponent.class), KeyEvent.VK_S, menu | InputEvent.ALT_DOWN_MASK);
        waitFor(() -> one(viewer, SlideSorter.class).isShowing());
        press(one(viewer, SlideSorter.class), KeyEvent.VK_N, menu | InputEvent.ALT_DOWN_MASK);
        waitFor(() -> one(viewer, EditorComponent.class).isShowing());
    }

    private static void assertPosition(ShowViewer viewer, int index) throws Exception {
        // The label is polled first, because the index is only checked once the window has caught
        // up.
        waitFor(() -> ("Slide " + (index + 1) + " / 5").equals(statusLabel(viewer, 1)));
        assertEquals(index, (int) index(viewer));
    }

    private static void assertZoom(ShowViewer viewer, JTextField field, int zoom) throws Exception {
        // flush applies pending events before both the view's zoom and the field's text are read.
        ViewerFixture.flush();
        assertEquals(zoom, (int) onEdt(() -> viewer.getIBasePane().getCurrentView().getUserZoomFactor()));
        assertEquals(zoom + "%", onEdt(field::getText));
    }

    /** Types the text into the zoom box and presses Enter, as a user does. */
    private static void type(JTextField field, String text) throws Exception {
        // The field must hold the focus, and postActionEvent then fires its action listeners as
        // Enter does.
        onEdt(() -> field.requestFocusInWindow());
        waitFor(field::hasFocus);
        onEdt(() -> { field.setText(text); field.postActionEvent(); return null; });
    }

    /** A key press where the component has the focus, through the key bindings. */
    private static void press(Component target, int key, int modifiers) throws Exception {
        // processKeyBindings looks the key up in the target's input maps as if the target had the
        // focus; its boolean result is returned through onEdt and ignored.
        onEdt(() -> SwingUtilities.processKeyBindings(new KeyEvent(target, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), modifiers, key, KeyEvent.CHAR_UNDEFINED)));
    }

    private static void hover(Component target, int id) throws Exception {
        onEdt(() -> {
            // Enter or exit event at (2, 2) inside the target.
            target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(), 0, 2, 2, 0, false));
            return null;
        });
    }

    private static void click(JComponent button) throws Exception {
        onEdt(() -> { ((javax.swing.AbstractButton) button).doClick(); return null; });
    }

    private static Integer index(ShowViewer viewer) throws Exception {
        // Index of the pane's current document in its pages list, or -1 if it is not there; it is
        // boxed, so callers cast it.
        return onEdt(() -> viewer.getIBasePane().getPages().indexOf(viewer.getIBasePane().getDocument()));
    }

    private static int index(Object slide, ShowViewer viewer) throws Exception {
        return onEdt(() -> viewer.getIBasePane().getPages().indexOf(slide));
    }

    private static String statusLabel(ShowViewer viewer, int which) {
        // Status bar labels in the order find returns them: label 0 is the description and label 1
        // the position.
        return find(viewer.getUIContainerManager().getStatusBar(), JLabel.class).get(which).getText();
    }

    private static <T extends Component> T one(ShowViewer viewer, Class<T> type) {
        List<T> found = find(viewer, type);
        // Fails with the type's name unless exactly one component of that type is found.
        assertEquals(type.getSimpleName(), 1, found.size());
        return found.get(0);
    }

    private static JMenuItem menuItem(ShowViewer viewer, String menuName, String itemName) throws Exception {
        return onEdt(() -> {
            JMenuBar bar = viewer.getKongWindow().getJMenuBar();
            for (int i = 0; i < bar.getMenuCount(); i++) {
                JMenu menu = bar.getMenu(i);
                // The menu name is part of the loop condition, so the items of other menus are
                // never scanned. getItem is null for entries that are not menu items, such as
                // separators.
                for (int j = 0; menu.getText().equals(menuName) && j < menu.getItemCount(); j++) {
                    if (menu.getItem(j) != null && menu.getItem(j).getText().equals(itemName)) {
                        return menu.getItem(j);
                    }
                }
            }
            // Null when no item matches, so a caller that clicks the result fails with a
            // NullPointerException.
            return null;
        });
    }

    private static TabToggleButton tab(ShowViewer viewer, String text) {
        for (TabToggleButton tab : find(viewer, TabToggleButton.class)) {
            if (text.equals(tab.getText())) {
                return tab;
            }
        }
        // Thrown rather than returning null, so a missing tab fails with its name.
        throw new AssertionError("no tab " + text);
    }
}

/*
 * Handles mouse drags on a split-pane divider and, on release, snaps the divider and stores the
 * result in the host's outlineDividerLocation or dividerRatio. mouseDragged sets the dragging flag
 * and, on the first drag event, suspends the drawing editor's overlay and shows a resize cursor.
 * For the outline/slides divider it also decides whether the release should expand or collapse
 * that pane. mouseReleased acts only after a drag, then resumes the overlay and resets the cursor.
 */
package com.tf.showviewer.ui;

import com.tf.drawing.DrawingEditor;
import com.tf.showviewer.documentview.editor.EditorComponent;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * A handler for the dragging divider.
 */
class DividerDragListener implements MouseListener, MouseMotionListener
{

    final CustomSplitPane splitPane;
    private boolean expandOnRelease;
    /**
     * Set by the first drag event and cleared on every release, so a press and release without a
     * drag changes nothing.
     */
    private boolean dragging;

    DividerDragListener(CustomSplitPane customsplitpane)
    {
        super();
        splitPane = customsplitpane;
        expandOnRelease = true;
    }

    public void mouseClicked(MouseEvent mouseevent)
    {
    }

    public void mousePressed(MouseEvent mouseevent)
    {
    }

    public void mouseReleased(MouseEvent mouseevent)
    {
        int divider;
        int halfWidth;
        ComponentRegistry viewState;
        ViewSwitchPanel modePanel;
        CustomSplitPane vSplitPane;

        if (dragging)
        {
            viewState = splitPane.host.context.getViewState();
            modePanel = (ViewSwitchPanel) viewState.get(ComponentRegistry.RESTORE_PANE);
            vSplitPane = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_H_SPLIT_PANE);

            // The event source is the divider, so its parent tells which registered split pane was
            // dragged; this branch handles NORMAL_PANE_H_SPLIT_PANE, between the mode panel and
            // the editor side.
            if (((Component) mouseevent.getSource()).getParent().equals(vSplitPane))
            {
                // Releasing at 30 collapses to 0 without touching the saved location. Releasing at
                // 60 is raised to 88, and releasing at 200 keeps 200; both of those are saved.
                if (vSplitPane.getDividerLocation() <= 44)
                    vSplitPane.setDividerLocation(0);
                else
                {
                    if (vSplitPane.getDividerLocation() < 88)
                        vSplitPane.setDividerLocation(88);
                    if (modePanel.getMode() == ViewSwitchPanel.OUTLINE_MODE)
                        modePanel.setOutlineLevel(vSplitPane.getDividerLocation());

                    splitPane.host.outlineDividerLocation = vSplitPane.getDividerLocation();
                }

                // expandOnRelease decides the final position: when false the divider ends at 0,
                // and when true it goes to the saved location, which after a snap to 0 is the one
                // saved by an earlier drag.
                splitPane.host.context.getShowApplication().getShowMenu().setViewEnabled(expandOnRelease);
                if (expandOnRelease)
                    vSplitPane.setDividerLocation(splitPane.host.outlineDividerLocation);
                else
                    vSplitPane.setDividerLocation(0);
            }
            else
            {
                vSplitPane = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_V_SPLIT_PANE);
                divider = vSplitPane.getDividerLocation();
                halfWidth = vSplitPane.getDividerSize();

                // The notes area counts as open when more than margin pixels remain below the
                // divider. Height 600, location 500 and divider size 10 leave 90, so the ratio is
                // about 0.83; location 590 with size 8 leaves 2, so the ratio becomes 1.
                boolean expand = (splitPane.getHeight() - (divider + halfWidth)) > EditorSplitPanel.margin;
                splitPane.host.context.getShowApplication().getShowMenu().setSlideEnabled(expand);
                if (expand)
                    splitPane.host.dividerRatio = (float) vSplitPane.getDividerLocation() / (float) splitPane.getHeight();
                else
                    splitPane.host.dividerRatio = 1.f;
            }

            // Change cursor on the editor's root pane back to the default one.
            EditorComponent ec = splitPane.host.context.getEditor();
            if(ec instanceof DrawingEditor){
                ((DrawingEditor)ec).getOverlay().resume();
                ((DrawingEditor)ec).getCanvas().getRootPane().setCursor(Cursor.getDefaultCursor());
            }
        }

        dragging = false;

    }

    public void mouseEntered(MouseEvent mouseevent)
    {
    }

    public void mouseExited(MouseEvent mouseevent)
    {
    }

    public void mouseDragged(MouseEvent mouseevent)
    {
        ComponentRegistry viewState = splitPane.host.context.getViewState();

        if (!dragging)
        {
            EditorComponent ec = splitPane.host.context.getEditor();
            if(ec instanceof DrawingEditor){
                ((DrawingEditor)ec).getOverlay().suspend();
                ((DrawingEditor)ec).getCanvas().getRootPane().setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
            }
        }
        dragging = true;
        
        CustomSplitPane vSplitPane = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_H_SPLIT_PANE);

        if (((Component) mouseevent.getSource()).getParent().equals(vSplitPane))
        {
            // The event x is relative to the divider, so adding the divider location gives the
            // pointer's position in the split pane; 44 is half the 88-pixel minimum.
            if (vSplitPane.getDividerLocation() + mouseevent.getPoint().x <= 44) // 88/2 = 44
            {
                expandOnRelease = false;
            }
            else
                expandOnRelease = true;
        }

        // The split pane is repainted plainly when the pointer is at or left of its minimum
        // divider location; otherwise its BasicSplitPaneUI is asked to paint over the finished
        // children, which is where that UI draws a dragged divider.
        if (vSplitPane.isVisible())
        {
            ViewSwitchPanel modePanel;
            modePanel = splitPane.host.getModePanel();
            if ((modePanel.getWidth() + mouseevent.getX()) <= vSplitPane.getMinimumDividerLocation())
            {
                vSplitPane.repaint();
            }
            else
            {
                Graphics g = vSplitPane.getGraphics();
                ((BasicSplitPaneUI) splitPane.getUI()).finishedPaintingChildren(vSplitPane,
                        g);
                if (g != null)
                    g.dispose();
            }
        }
    }

    public void mouseMoved(MouseEvent mouseevent)
    {
    }
}

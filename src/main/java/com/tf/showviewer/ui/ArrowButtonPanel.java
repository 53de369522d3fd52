/*
 * Stacks a previous-page button above a next-page button in a null-layout panel, each a square
 * whose side comes from ShowCursors, and binds them to the application's page actions. The
 * constructor builds and places them through init, and updateUI re-reads the size and places them
 * again. addNotify and removeNotify attach and detach the parent EditorPanel's focus listener, and
 * dispose drops the container manager's mouse listener and the application reference.
 */
package com.tf.showviewer.ui;

import com.tf.common.control.ControlButton;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowWindowController;
import com.tf.showviewer.action.ShowActionConstant;
import com.tf.showviewer.documentview.editor.EditorPanel;
import com.tf.showviewer.util.ShowCursors;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JPanel;

public class ArrowButtonPanel extends JPanel {
    /** button size */
    private int buttonSize = 0;
    private IShowApplication application = null;
    private ControlButton prevButton;
    private ControlButton nextButton;
    
    /**
     * constructor.
     */
    public ArrowButtonPanel(IShowApplication application) {
        this.application = application;
        // With no layout manager, button bounds are set by hand, and getPreferredSize must match
        // them.
        setLayout(null);
        // init reads the input map manager from application, so application must be assigned
        // first.
        init();
    }
    
    /**
     * UI update
     */
    public void updateUI() {
        super.updateUI();
        
        setOpaque(true);
        setBackground(ShowCursors.getBackgroundColor());
        
        // button size
        buttonSize = ShowCursors.getButtonSize();
        
        // arrow buttons
        int x = 0, y = 0;
        // JPanel's constructor calls updateUI before init has run, so the buttons can still be
        // null here.
        if (prevButton != null) {
            prevButton.setBounds(x, y, buttonSize, buttonSize);
        }
        
        if (nextButton != null) {
            // The next button sits one button below the previous one: with size 20, previous is at
            // (0,0) and next at (0,20).
            y = y + buttonSize;
            nextButton.setBounds(x, y, buttonSize, buttonSize);
        }
    }
    
    private void init() {
        buttonSize = ShowCursors.getButtonSize();
        
        // previous slide button
        prevButton = new PrevButton(this);
        int x = 0, y = 0;
        add(prevButton);
        
        prevButton.setAction(application.getInputMapManager().getAction(ShowActionConstant.PREVIOUS_PAGE));
        // The disabled icon is read from the action just set, so this must come after setAction.
        prevButton.setDisabledIcon((Icon) prevButton.getAction().getValue("DisabledIcon"));
        prevButton.setBounds(x, y, buttonSize, buttonSize);
        // Clicking the button should not pull keyboard focus away from the view.
        prevButton.setRequestFocusEnabled(false);
        prevButton.addMouseListener(application.getUIContainerManager());
        
        // next button
        y = y + buttonSize;
        nextButton = new NextButton(this);
        add(nextButton);
        
        nextButton.setAction(application.getInputMapManager().getAction(ShowActionConstant.NEXT_PAGE));
        nextButton.setDisabledIcon((Icon) nextButton.getAction().getValue("DisabledIcon"));
        nextButton.setBounds(x, y, buttonSize, buttonSize);
        nextButton.setRequestFocusEnabled(false);
        nextButton.addMouseListener(application.getUIContainerManager());
    }

    /**
     * Once in the editor panel, pressing a button also clears the focus from the document view.
     */
    public void addNotify() {
        super.addNotify();
        if(getParent() instanceof EditorPanel) {
        	// for clear focus from document view.
        	prevButton.addMouseListener(((EditorPanel)getParent())
        			.getFocusListener());
        	nextButton.addMouseListener(((EditorPanel)getParent())
        			.getFocusListener());
        }
    }

    public void removeNotify() {
        // Mirrors addNotify, so re-adding the panel does not stack duplicate focus listeners.
        if(getParent() instanceof EditorPanel) {
        	prevButton.removeMouseListener(((EditorPanel)getParent())
        			.getFocusListener());
        	nextButton.removeMouseListener(((EditorPanel)getParent())
        			.getFocusListener());
        }
        super.removeNotify();
    }
    
    public Dimension getPreferredSize() {
        // Fits both stacked buttons: size 20 gives 20 by 40.
        return new Dimension(buttonSize, buttonSize * 2);
    }
    
    
    /**
     * Clean references.
     */
    public void dispose() {
        // remove mouse listeners
        ShowWindowController listener = application.getUIContainerManager();
        // Must run while application is still set, since it is cleared just below.
        prevButton.removeMouseListener(listener);
        nextButton.removeMouseListener(listener);
        
        // Clear references
        application = null;
    }
}

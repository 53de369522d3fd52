/*
 * Lets the user pick a file in a file dialog and opens it in the application that sent the event.
 * When the application is restricted, the open may first require closing the current document, and
 * it marks the open as a replacement. The dialog's filter and directory are taken from the shared
 * DocumentState. After a successful open, the chosen filter is written back to that state, so the
 * next dialog starts with it selected.
 */
package com.tf.showviewer.action.file;

import com.tf.common.control.impl.FileDialogFactory;
import com.tf.common.control.impl.IFileDialog;
import com.tf.common.control.impl.SwingFileDialog;
import com.tf.common.security.TFAclManager;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ViewerActions;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.action.ShowActionCreater;
import com.tf.showviewer.api.ActionSync;
import com.tf.showviewer.common.DocumentState;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;

/**
 * Open의 Action을 정의한다.
 */
public class SVOpenAction extends ShowAction {
	
	/** 조건 키 목록을 초기화한다.
	 */
	@Override
	protected void initialize(){
		
		// The list is always replaced here, so only "FilterCondition" remains, unlike actions that
		// append to an existing list.
		commandKeys = new ArrayList<String>();
		commandKeys.add("FilterCondition");
		
	}
	
	/** Open Action을 수행하는 메소드
	 */
	public void actionPerformed(ActionEvent e) {
		IShowApplication app = findApplication(e);
		showOpenDialog(app);
	}
	
	/** open action을 수행할 때의 다이얼로그를 표시하는 메소드
	 * @param app 문서를 열 application
	 */
	private void showOpenDialog(IShowApplication app){
		if(ShowApplicationManager.isRestricted()){
			// When the ACL access level for both action keys 3 and 4 is 1, the current document
			// has to be closed first. If a document is still open and the close was not confirmed,
			// the dialog is not shown.
			if(TFAclManager.getInstance(3).getAccessLevel(ShowActionCreater.getActionKey(3)) == 1 &&
					TFAclManager.getInstance(3).getAccessLevel(ShowActionCreater.getActionKey(4)) == 1){
				boolean closed = app.getDocumentController().confirmClose(app, 3);
				if(app.getDocumentController().isDocumentOpen() && !closed){
					return;
				}
			}
			
			// Set on every restricted open; showOpenDialog resets it after the dialog, whatever
			// the outcome.
			app.getDocumentController().setReplaceDocument(true);
		}
		
		IFileDialog finder = FileDialogFactory.createFileDialog((Component) app, ShowResourceManager.getString("IDS_TOOLBAR_OPEN"), 
												0, 3);
		// Stays 0, the first filter row, when no row matches the stored filter type.
		int selectedIndex = 0;
		// set filter
		String[][] filterTable = ClipboardUtil.getFilterTable();
		final DocumentState state = ShowApplicationManager.getInstance().getBoundsStore();
		for(int i=0; i<filterTable.length; ++i){
			// A row matches when its first column equals the first element of the filter for the
			// remembered filter type; the first match wins.
			if(ClipboardUtil.getFilter(state.getFilterType())[0].toString().equals(filterTable[i][0].toString())){
				selectedIndex = i;
				break;
			}
		}
		finder.setFilters(filterTable, selectedIndex);
		finder.setDirectory(state.getLastDirectory());
		openSelectedFile(app, finder);
		// The replace flag holds for this open only, whether a file was chosen or not.
		app.getDocumentController().setReplaceDocument(false);
	}
	
	/**
	 * 실제 open을 수행하는 메소드
	 * @param app application
	 * @param finder 파일 다이얼로그
	 */
	protected void openSelectedFile(IShowApplication app, IFileDialog finder){
		
		finder.setVisible(true);
		final DocumentState state = ShowApplicationManager.getInstance().getBoundsStore();
		
		String folder = null;
		String doc = null;
        
		if(finder.getResult() == JFileChooser.APPROVE_OPTION && finder.getFile() != null && finder.getDirectory() != null){
			folder = finder.getDirectory();
			// A directory ending in a colon followed by two backslashes is normalised through
			// File.getAbsolutePath().
			if(folder.endsWith(":\\\\")) {
				folder = new File(folder).getAbsolutePath();
			}
			doc = finder.getFile();
		} else if (finder.getResult() == JFileChooser.APPROVE_OPTION && finder.getDirectory() == null && finder.getFile() != null){
			if(finder instanceof SwingFileDialog) {
				SwingFileDialog tmp = (SwingFileDialog) finder;
				String path = tmp.getSelectedFile().getAbsolutePath();
				doc = tmp.getSelectedFile().getName();
				// The folder keeps its trailing separator; for example, "/tmp/a.ppt" minus "a.ppt"
				// gives "/tmp/".
				folder = path.substring(0,path.length() - doc.length());
			}
		}
		// A cancelled dialog, or one that yields no folder, opens nothing and leaves the stored
		// filter type unchanged.
		if(folder != null && doc != null) {
			ViewerActions.openDocument(app, folder, doc);
			
			int selected = finder.getSelectedFilterIndex();
			// Saved so that showOpenDialog preselects this filter next time.
			state.setFilterType(ClipboardUtil.getFilterType(ClipboardUtil.getFilterTable()[selected][0].toString()));
			
			ActionSync.updateActions(app.getInputMapManager().getActions(),folder);
		}
	}

}

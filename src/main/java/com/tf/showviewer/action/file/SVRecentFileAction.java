package com.tf.showviewer.action.file;

import com.tf.common.util.MessageUtil;
import com.tf.io.XFile;
import com.tf.showviewer.ViewerActions;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * ShowViewer에서 최근에 사용한 문서를 여는 액션.
 * 
 * 최근 문서를 실제로 열 수 있는지 판단하고, 열지 못하는 파일이면 안내 창을 띄운다.
 */
public class SVRecentFileAction extends ShowAction {

	/**
	 * Directory and fileName are joined by plain concatenation, so directory must end with a path
	 * separator.
	 */
	protected String directory;
	protected String fileName;
	
	public SVRecentFileAction(){
		
	}
	
	public SVRecentFileAction(String directory, String fileName){
		this.directory = directory;
		this.fileName = fileName;
	}
	
	/**
	 * 파일을 오픈하는 메소드 - 파일이 없으면 안내 창을 띄운다.
	 */
	public void actionPerformed(ActionEvent e) {
		// 유효성 체크
		// 최근 문서의 위치에 파일이 없는 경우를 처리한다.
		XFile importFile = new XFile(this.directory + this.fileName);
		// A recent entry whose file has been moved or deleted shows a warning instead of being
		// opened.
		if (!importFile.exists()) {
			
			String htmlMessage = MessageUtil.format("OPEN_ERROR_INVALID_FILE",
					(ClipboardUtil.getDisplayName(directory + fileName)));
			
			ClipboardUtil.showMessage((Component) findApplication(e), ClipboardUtil.getDialogTitle(), htmlMessage, JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION);
			return;
		}
		
		// Only reached once the file is known to exist at directory plus fileName.
		ViewerActions.openDocumentIfAllowed(findApplication(e), this.directory, this.fileName);
	}

	/**
	 * @return the directory
	 */
	public String getDirectory() {
		return directory;
	}

	/**
	 * @param directory the directory to set
	 */
	public void setDirectory(String directory) {
		this.directory = directory;
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}

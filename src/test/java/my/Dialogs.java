package my;

import java.awt.Window;
import java.io.File;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Answers the program's modal dialogs as a user would: the folder chooser takes the next queued
 * folder (it is cancelled when none is left), and a message box is read and closed.
 */
class Dialogs implements AutoCloseable {
	final Queue<File> folders = new ConcurrentLinkedQueue<>();
	final List<String> messages = new CopyOnWriteArrayList<>();
	private final Timer timer = new Timer(50, e -> answer());

	Dialogs(File... answers)
	{
		folders.addAll(List.of(answers));
		timer.start();
	}

	private void answer()
	{
		if (GUI_Linux.chooser.isShowing()) {
			File folder = folders.poll();
			if (folder == null) {
				GUI_Linux.chooser.cancelSelection();
			} else {
				GUI_Linux.chooser.setSelectedFile(folder);
				GUI_Linux.chooser.approveSelection();
			}
		}
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && window instanceof JDialog
					&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
				messages.add(((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage().toString());
				window.dispose();
			}
		}
	}

	@Override
	public void close()
	{
		timer.stop();
	}
}

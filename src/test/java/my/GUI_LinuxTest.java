package my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The program as its users run it: a window, its menu and the folder choosers. Needs a display.
 */
public class GUI_LinuxTest {
	@ClassRule
	public static TemporaryFolder folders = new TemporaryFolder();
	static File series1, series2;

	/**
	 * Frame f holds the floats f*1024+i (+0.5 in the second series), i = 0..1023, little-endian.
	 */
	static File writeSeries(String name, float offset) throws IOException
	{
		File dir = folders.newFolder(name);
		ByteBuffer bytes = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
		for (int frame = 0; frame < 1000; frame++) {
			bytes.clear();
			for (int i = 0; i < 1024; i++) {
				bytes.putFloat(frame * 1024 + i + offset);
			}
			try (FileOutputStream out = new FileOutputStream(new File(dir, My_other_functions.give_name("ramka", frame, 3, ".bin")))) {
				out.write(bytes.array());
			}
		}
		return dir;
	}

	@BeforeClass
	public static void needsADisplay() throws IOException
	{
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		series1 = writeSeries("series1", 0);
		series2 = writeSeries("series2", 0.5f);
	}

	static GUI_Linux window;

	static JMenuBar menu() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> window = new GUI_Linux());
		return ((JFrame) SwingUtilities.getWindowAncestor(window.TabM)).getJMenuBar();
	}

	static void click(JMenuBar menu, int item) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> ((JMenuItem) menu.getComponent(item)).doClick());
	}

	@Test
	public void startOpensTheMaximisedWindowWithItsMenuAndTabs() throws Exception
	{
		GUI_Linux.main(new String[0]);
		SwingUtilities.invokeAndWait(() -> {});
		JFrame frame = null;
		for (Frame f : Frame.getFrames()) {
			if (f.isVisible()) {
				frame = (JFrame) f;
			}
		}
		assertEquals(JFrame.MAXIMIZED_BOTH, frame.getExtendedState());
		assertEquals("Read Files", ((JMenuItem) frame.getJMenuBar().getComponent(0)).getText());
		assertEquals("ReadFiles2", ((JMenuItem) frame.getJMenuBar().getComponent(1)).getText());
		JTabbedPane tabs = (JTabbedPane) frame.getContentPane().getComponent(0);
		String[] titles = {"Manual", "File System", "Graph", "Matrix", "Comparision"};
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], tabs.getTitleAt(i));
		}
		frame.dispose();
	}

	@Test
	public void readFilesFillsTheFirstSeriesAndHandsItToTheTabs() throws Exception
	{
		JMenuBar menu = menu();
		try (Dialogs dialogs = new Dialogs(series1)) {
			click(menu, 0);
		}
		// Frame f, cell x, y is float number x*32+y of ramkaNNN.bin.
		assertEquals(0f, window.matrix_lists[0][0][0], 0f);
		assertEquals(2 * 32 + 5, window.matrix_lists[0][2][5], 0f);
		assertEquals(999 * 1024 + 31 * 32 + 30, window.matrix_lists[999][31][30], 0f);
		assertSame(window.matrix_lists, window.TabF.matrix_lists);
		assertSame(window.matrix_lists, window.TabG.matrix_lists);
		assertSame(window.matrix_lists, window.TabX.matrix_lists);
		assertNull(window.TabC.images1);
	}

	@Test
	public void readFiles2ReadsTheSecondSeriesAndSavesBothAsImages() throws Exception
	{
		JMenuBar menu = menu();
		File images = folders.newFolder("images");
		try (Dialogs dialogs = new Dialogs(series1, series2, images)) {
			click(menu, 0);
			click(menu, 1);
		}
		assertEquals(7 * 1024 + 3 * 32 + 1 + 0.5f, window.matrix_lists2[7][3][1], 0f);
		assertEquals(7 * 1024 + 3 * 32 + 1, window.matrix_lists[7][3][1], 0f);
		assertEquals(2000, images.list().length);
		assertTrue(new File(images, "seria2_ramka999.png").isFile());
		assertEquals(1000, window.TabC.images2.length);
	}

	@Test
	public void aCancelledOrFailedReadHandsNothingOn() throws Exception
	{
		JMenuBar menu = menu();
		File empty = folders.newFolder("empty");
		try (Dialogs dialogs = new Dialogs()) {
			click(menu, 0);
			assertEquals(0, dialogs.messages.size());
			dialogs.folders.add(empty);
			try {
				click(menu, 0);
			} catch (InvocationTargetException e) {
				// The read stops at the first missing file; Swing goes on with the window.
			}
			assertEquals(1, dialogs.messages.size());
			assertTrue(dialogs.messages.get(0).contains("ramka000.bin"));
			assertNull(window.TabX.matrix_lists);

			// A second series that failed to read is not there to compare with.
			dialogs.folders.addAll(List.of(series1, empty, series1));
			click(menu, 0);
			try {
				click(menu, 1);
			} catch (InvocationTargetException e) {
				// Reported as above.
			}
			click(menu, 0);
			assertEquals(2, dialogs.messages.size());
		}
		assertNull(window.TabC.images1);
	}
}

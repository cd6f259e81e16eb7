package my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The five tabs, each driven through its own controls as GUI_Linux hands it the series.
 */
public class TabsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static <T> List<T> all(Container container, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all((Container) c, type));
			}
		}
		return found;
	}

	static AbstractButton button(Container container, String text)
	{
		for (AbstractButton b : all(container, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		throw new AssertionError("no " + text);
	}

	static BufferedImage paint(JPanel panel)
	{
		BufferedImage image = new BufferedImage(1060, 600, BufferedImage.TYPE_INT_RGB);
		panel.setSize(1060, 600);
		panel.paint(image.getGraphics());
		return image;
	}

	/**
	 * An asymmetric shape, the same in every frame: a bar and a dot, values 0.5 and 1.
	 */
	static float[][][] series()
	{
		float[][][] series = new float[1000][32][32];
		for (int frame = 0; frame < 1000; frame++) {
			for (int x = 6; x < 26; x++) {
				series[frame][x][12] = 0.5f;
			}
			series[frame][8][22] = 1f;
		}
		return series;
	}

	@Test
	public void manualTellsTheInputTheMenuAndEachTab()
	{
		String text = all(new TabManual(), JTextArea.class).get(0).getText();
		for (String word : new String[] {"ramka000.bin", "little-endian", "Read Files", "ReadFiles2", "save images",
				"File System", "Graph", "Matrix", "Comparision", "Compare", "Delete", "Save", "Load"}) {
			assertTrue(word, text.contains(word));
		}
	}

	@Test
	public void fileSystemShowsFrameZeroThenTheChosenFrameEnlargedInGrey()
	{
		float[][][] series = new float[1000][32][32];
		series[0][1][1] = 1f;
		series[3][2][5] = 0.5f;
		TabFile tab = new TabFile();
		tab.importArray(series);
		assertEquals(320, tab.panel.image.getWidth());
		assertEquals(Color.white.getRGB(), tab.panel.image.getRGB(15, 15));

		tab.spinner.setValue(3);
		// Cell x=2, y=5 is drawn at x 20..29, y 50..59, grey 127 for half the series' maximum.
		assertEquals(new Color(127, 127, 127).getRGB(), tab.panel.image.getRGB(25, 55));
		assertEquals(Color.black.getRGB(), tab.panel.image.getRGB(55, 25));
		assertEquals(Color.black.getRGB(), tab.panel.image.getRGB(15, 15));
	}

	@Test
	public void graphDrawsTheChosenCellsAndClearLeavesTheAxes()
	{
		float[][][] series = new float[1000][32][32];
		for (int frame = 0; frame < 1000; frame++) {
			series[frame][1][2] = 0.4f;
			series[frame][3][4] = 0.8f;
		}
		TabGraph tab = new TabGraph();
		GraphPanel panel = all(tab, GraphPanel.class).get(0);
		List<JSpinner> cells = all(tab, JSpinner.class);
		button(tab, "Draw").doClick();
		assertEquals(panel.getForeground().getRGB(), paint(panel).getRGB(500, 300));

		tab.importArray(series);
		button(tab, "Graph 1").doClick();
		button(tab, "Graph 2").doClick();
		cells.get(0).setValue(1);
		cells.get(1).setValue(2);
		cells.get(2).setValue(3);
		cells.get(3).setValue(4);
		button(tab, "Draw").doClick();
		BufferedImage drawn = paint(panel);
		// 250 px per unit above the baseline at y=300.
		assertEquals(Color.blue.getRGB(), drawn.getRGB(500, 200));
		assertEquals(Color.darkGray.getRGB(), drawn.getRGB(500, 100));

		button(tab, "Clear").doClick();
		BufferedImage cleared = paint(panel);
		assertNotEquals(Color.blue.getRGB(), cleared.getRGB(500, 200));
		assertNotEquals(Color.darkGray.getRGB(), cleared.getRGB(500, 100));
		assertEquals(panel.getForeground().getRGB(), cleared.getRGB(500, 300));
	}

	@Test
	public void matrixPlaysToTheLastFramePausesAndReplays() throws InterruptedException
	{
		TabMatrix tab = new TabMatrix();
		tab.importArray(series());
		MatrixPanel panel = all(tab, MatrixPanel.class).get(0);
		List<JSlider> sliders = all(tab, JSlider.class);
		button(tab, "Load New Data").doClick();
		sliders.get(0).setValue(60);
		sliders.get(2).setValue(20);
		button(tab, "Play").doClick();
		Thread.sleep(1500);
		assertEquals(19, panel.frame);
		assertEquals(new Color(127, 127, 127), panel.colorMatrix[19][10][12]);
		button(tab, "Play").doClick();
		Thread.sleep(200);
		assertEquals(19, panel.frame);

		// First frame counts from 1, as Last Frame does.
		sliders.get(1).setValue(1000);
		button(tab, "Replay").doClick();
		assertEquals(999, panel.frame);
		paint(panel);
		sliders.get(1).setValue(1);
		button(tab, "Replay").doClick();
		assertEquals(0, panel.frame);
		sliders.get(2).setValue(1000);
		button(tab, "Play").doClick();
		Thread.sleep(300);
		button(tab, "Pause").doClick();
		Thread.sleep(100);
		int paused = panel.frame;
		Thread.sleep(300);
		assertEquals(paused, panel.frame);
		assertTrue(paused > 1);
	}

	@Test
	public void compareAddsTheFramesTheBestAngleAndItsCorrelation() throws Exception
	{
		float[][][] series1 = series();
		float[][][] series2 = series();
		// Frame 1 of the second series is frame 1 of the first turned a quarter.
		for (int x = 0; x < 32; x++) {
			for (int y = 0; y < 32; y++) {
				series2[1][x][y] = series1[1][31 - y][x];
			}
		}
		File images = folder.newFolder();
		File scores = new File("R.txt");
		long before = scores.exists() ? Files.readAllLines(scores.toPath()).size() : 0;
		TabCompare tab = new TabCompare();
		tab.importArray(series1, series2, images.getPath());
		assertEquals(2000, images.list().length);
		assertTrue(new File(images, "seria1_ramka000.png").isFile());

		button(tab, "Compare").doClick();
		List<JSpinner> frames = all(tab, JSpinner.class);
		frames.get(0).setValue(1);
		frames.get(1).setValue(1);
		button(tab, "Compare").doClick();
		assertEquals(2, tab.table.getRowCount());
		assertEquals(0, tab.model.getValueAt(0, 2));
		assertEquals(1.0, (Double) tab.model.getValueAt(0, 3), 1e-9);
		assertEquals(1, tab.model.getValueAt(1, 0));
		assertEquals(1, tab.model.getValueAt(1, 1));
		// A quarter turn back: 270 degrees, reported as the negative turn, within the 3x sampling.
		int angle = (Integer) tab.model.getValueAt(1, 2);
		assertTrue("angle " + angle, angle <= -85 && angle >= -95);
		assertEquals(1.0, (Double) tab.model.getValueAt(1, 3), 1e-6);
		assertEquals(before + 720, Files.readAllLines(scores.toPath()).size());

		// A comparator used twice gives the second search its own best, here a less close match.
		tab.images2[1].setRGB(0, 0, Color.white.getRGB());
		NewBetterComparator comparator = new NewBetterComparator();
		assertEquals(0, comparator.newStart(tab.images1[0], tab.images2[0], 0, 0));
		angle = comparator.newStart(tab.images1[1], tab.images2[1], 1, 1);
		assertTrue("angle " + angle, angle <= -85 && angle >= -95);
		BufferedImage wide = new BufferedImage(220, 200, BufferedImage.TYPE_INT_RGB);
		wide.setRGB(210, 5, Color.white.getRGB());
		assertEquals(1.0, comparator.compare(wide, wide), 1e-9);
	}

	@Test
	public void resultsDeleteTheSelectedRowAndSaveAndLoadTheRest()
	{
		TabCompare tab = new TabCompare();
		tab.model.AddRecord(1, 2, 3, 0.5);
		tab.model.AddRecord(4, 5, -6, 0.75);
		button(tab, "Delete").doClick();
		assertEquals(2, tab.table.getRowCount());
		tab.table.setRowSelectionInterval(0, 0);
		button(tab, "Delete").doClick();
		assertEquals(1, tab.table.getRowCount());
		button(tab, "Save").doClick();

		TabCompare next = new TabCompare();
		button(next, "Load").doClick();
		assertEquals(1, next.table.getRowCount());
		assertEquals(4, next.model.getValueAt(0, 0));
		assertEquals(-6, next.model.getValueAt(0, 2));
		assertEquals(0.75, next.model.getValueAt(0, 3));
	}

	@Test
	public void aLoadThatFailsTellsTheUserAndKeepsTheRows() throws Exception
	{
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		new File("database").delete();
		TabCompare tab = new TabCompare();
		tab.model.AddRecord(1, 2, 3, 0.5);
		try (Dialogs dialogs = new Dialogs()) {
			SwingUtilities.invokeAndWait(() -> button(tab, "Load").doClick());
			assertTrue(dialogs.messages.get(0).contains("database"));
		}
		assertEquals(1, tab.table.getRowCount());
	}
}

/*
 * Builds an internal frame that lays out playback controls on the left and a bordered MatrixPanel
 * in the top-right corner, all placed with SpringLayout constraints. Three sliders hold a frame
 * rate of 1 to 60 and first and last frame numbers of 1 to 1000, and labels beside them echo their
 * values. Button listeners forward the imported array and the slider values to the panel at click
 * time. The array is handed over through importArray and only reaches the panel when Load New Data
 * is pressed.
 */
package my;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SpringLayout;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabMatrix extends JInternalFrame {
	/**
	 * Null until importArray is called; the Load New Data listener reads this field each time it
	 * fires, not once at construction.
	 */
	float[][][] matrix_lists;
	/**
	 * Stores the reference as given, so it can be called before or after construction, and the
	 * panel only sees it on the next Load New Data click.
	 */
	public void importArray(float[][][] array){
		matrix_lists = array;
	}
	
	public TabMatrix() {
		
		setBorder(null);
		
		
		
		// The frame opens 973 by 589 pixels with its top-left corner at 100,100 in its container.
		setBounds(100, 100, 973, 589);
		SpringLayout springLayout = new SpringLayout();
		getContentPane().setLayout(springLayout);
		
		JLabel lblFramesseconds = new JLabel("Frames/Seconds:");
		springLayout.putConstraint(SpringLayout.WEST, lblFramesseconds, 10, SpringLayout.WEST, getContentPane());
		getContentPane().add(lblFramesseconds);
		
		JLabel lblFramesPerSecondValue = new JLabel("New label");
		springLayout.putConstraint(SpringLayout.WEST, lblFramesPerSecondValue, 105, SpringLayout.WEST, getContentPane());
		// With the value label's west edge at 105, this right edge lands at 99, so the caption
		// spans x 10 to 99.
		springLayout.putConstraint(SpringLayout.EAST, lblFramesseconds, -6, SpringLayout.WEST, lblFramesPerSecondValue);
		springLayout.putConstraint(SpringLayout.NORTH, lblFramesPerSecondValue, 0, SpringLayout.NORTH, lblFramesseconds);
		getContentPane().add(lblFramesPerSecondValue);
		
		final JSlider sliderFramesPerSecond = new JSlider();
		springLayout.putConstraint(SpringLayout.WEST, sliderFramesPerSecond, 10, SpringLayout.WEST, getContentPane());
		// The listener is attached before setValue below, so the value label gets "1" right away
		// instead of keeping "New label".
		sliderFramesPerSecond.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				lblFramesPerSecondValue.setText(""+sliderFramesPerSecond.getValue());
			}
		});
		// This works before setMinimum because a plain JSlider starts at 0 to 100 with value 50; 1
		// is already in range, so the value moves from 50 to 1 and fires the listener.
		sliderFramesPerSecond.setValue(1);
		sliderFramesPerSecond.setMinimum(1);
		sliderFramesPerSecond.setMaximum(60);
		springLayout.putConstraint(SpringLayout.NORTH, sliderFramesPerSecond, 5, SpringLayout.SOUTH, lblFramesseconds);
		getContentPane().add(sliderFramesPerSecond);
		
		JLabel lblFirstFrame = new JLabel("First frame:");
		springLayout.putConstraint(SpringLayout.NORTH, lblFirstFrame, 10, SpringLayout.SOUTH, sliderFramesPerSecond);
		springLayout.putConstraint(SpringLayout.WEST, lblFirstFrame, 10, SpringLayout.WEST, getContentPane());
		getContentPane().add(lblFirstFrame);
		
		final JSlider sliderFirstFrame = new JSlider();
		springLayout.putConstraint(SpringLayout.WEST, sliderFirstFrame, 10, SpringLayout.WEST, getContentPane());
		// The maximum is raised to 1000 before any larger value is set; on the default 0 to 100
		// range the model would clamp such a value to 100.
		sliderFirstFrame.setMaximum(1000);
		sliderFirstFrame.setMinimum(1);
		sliderFirstFrame.setValue(1);
		springLayout.putConstraint(SpringLayout.NORTH, sliderFirstFrame, 6, SpringLayout.SOUTH, lblFirstFrame);
		springLayout.putConstraint(SpringLayout.EAST, sliderFirstFrame, 0, SpringLayout.EAST, sliderFramesPerSecond);
		getContentPane().add(sliderFirstFrame);
		
		JLabel lblLastFrame = new JLabel("Last Frame:");
		springLayout.putConstraint(SpringLayout.NORTH, lblLastFrame, 6, SpringLayout.SOUTH, sliderFirstFrame);
		springLayout.putConstraint(SpringLayout.WEST, lblLastFrame, 10, SpringLayout.WEST, getContentPane());
		getContentPane().add(lblLastFrame);
		
		final JLabel lblLastFrameValue = new JLabel("New label");
		springLayout.putConstraint(SpringLayout.NORTH, lblLastFrameValue, 6, SpringLayout.SOUTH, sliderFirstFrame);
		// Both value labels sit 30 pixels east of the "Last Frame:" caption, so the first and last
		// frame numbers line up in one column.
		springLayout.putConstraint(SpringLayout.WEST, lblLastFrameValue, 30, SpringLayout.EAST, lblLastFrame);
		getContentPane().add(lblLastFrameValue);
		
		final JLabel lblFirstFrameValue = new JLabel("New label");
		springLayout.putConstraint(SpringLayout.NORTH, lblFirstFrameValue, 0, SpringLayout.NORTH, lblFirstFrame);
		springLayout.putConstraint(SpringLayout.WEST, lblFirstFrameValue, 30, SpringLayout.EAST, lblLastFrame);
		springLayout.putConstraint(SpringLayout.SOUTH, lblFirstFrameValue, 0, SpringLayout.SOUTH, lblFirstFrame);
		getContentPane().add(lblFirstFrameValue);
		
		final JSlider sliderLastFrame = new JSlider();
		springLayout.putConstraint(SpringLayout.WEST, sliderLastFrame, 10, SpringLayout.WEST, getContentPane());
		sliderLastFrame.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				lblLastFrameValue.setText(""+sliderLastFrame.getValue());
			}
		});
		sliderLastFrame.setMinimum(1);
		sliderLastFrame.setMaximum(1000);
		// This comes after setMaximum(1000); in the reverse order the value would clamp to 100.
		// The listener above already exists, so the label shows "1000".
		sliderLastFrame.setValue(1000);
		springLayout.putConstraint(SpringLayout.NORTH, sliderLastFrame, 6, SpringLayout.SOUTH, lblLastFrame);
		springLayout.putConstraint(SpringLayout.EAST, sliderLastFrame, 0, SpringLayout.EAST, sliderFramesPerSecond);
		getContentPane().add(sliderLastFrame);
		
		MatrixPanel panel = new MatrixPanel(":)");
		springLayout.putConstraint(SpringLayout.NORTH, panel, 10, SpringLayout.NORTH, getContentPane());
		// Together with the east edge 10 pixels in from the right and the south edge at 330, the
		// panel is 320 by 320, pinned 10 pixels from the top and right.
		springLayout.putConstraint(SpringLayout.WEST, panel, -330, SpringLayout.EAST, getContentPane());
		springLayout.putConstraint(SpringLayout.SOUTH, panel, 330, SpringLayout.NORTH, getContentPane());
		
		panel.setBorder(new LineBorder(new Color(0, 0, 0)));
		springLayout.putConstraint(SpringLayout.EAST, panel, -10, SpringLayout.EAST, getContentPane());
		getContentPane().add(panel);
		
		JButton btnLoadNewData = new JButton("Load New Data");
		// West at 10 and east at 200 make the button 190 pixels wide; Replay and Pause reuse this
		// east edge.
		springLayout.putConstraint(SpringLayout.EAST, btnLoadNewData, 200, SpringLayout.WEST, getContentPane());
		btnLoadNewData.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				panel.getVariables(matrix_lists);
			}
		});
		springLayout.putConstraint(SpringLayout.WEST, btnLoadNewData, 10, SpringLayout.WEST, getContentPane());
		springLayout.putConstraint(SpringLayout.NORTH, btnLoadNewData, 0, SpringLayout.NORTH, panel);
		getContentPane().add(btnLoadNewData);
		
		JButton btnReplay = new JButton("Replay");
		btnReplay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Only the first frame slider goes to Replay; Play below reads the last frame and
				// frame rate sliders instead.
				panel.Replay(sliderFirstFrame.getValue());
			}
		});
		springLayout.putConstraint(SpringLayout.NORTH, btnReplay, 33, SpringLayout.SOUTH, btnLoadNewData);
		springLayout.putConstraint(SpringLayout.WEST, btnReplay, 10, SpringLayout.WEST, getContentPane());
		springLayout.putConstraint(SpringLayout.EAST, btnReplay, 0, SpringLayout.EAST, btnLoadNewData);
		// The left column stacks from here: Load New Data at y 10, Play 6 below it, Replay 33
		// below it, then this caption 30 below Replay, with each slider and caption 5 to 10 pixels
		// under the one above.
		springLayout.putConstraint(SpringLayout.NORTH, lblFramesseconds, 30, SpringLayout.SOUTH, btnReplay);
		getContentPane().add(btnReplay);
		
		JButton btnPlay = new JButton("Play");
		btnPlay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				panel.Play(sliderLastFrame.getValue(), sliderFramesPerSecond.getValue());
			}
		});
		springLayout.putConstraint(SpringLayout.NORTH, btnPlay, 6, SpringLayout.SOUTH, btnLoadNewData);
		springLayout.putConstraint(SpringLayout.WEST, btnPlay, 0, SpringLayout.WEST, lblFramesseconds);
		getContentPane().add(btnPlay);
		
		JButton btnPause = new JButton("Pause");
		btnPause.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				panel.Pause();
			}
		});
		springLayout.putConstraint(SpringLayout.NORTH, btnPause, 0, SpringLayout.NORTH, btnPlay);
		springLayout.putConstraint(SpringLayout.WEST, btnPause, 5, SpringLayout.EAST, btnPlay);
		// Pause's bottom is tied 4 pixels above Replay's top, so its height stretches to fill the
		// gap beside Play.
		springLayout.putConstraint(SpringLayout.SOUTH, btnPause, -4, SpringLayout.NORTH, btnReplay);
		springLayout.putConstraint(SpringLayout.EAST, btnPause, 0, SpringLayout.EAST, btnLoadNewData);
		getContentPane().add(btnPause);
		// This listener is added after sliderFirstFrame got its value of 1, so lblFirstFrameValue
		// keeps its initial text until the slider first moves.
		sliderFirstFrame.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent arg0) {
				lblFirstFrameValue.setText(""+sliderFirstFrame.getValue());				
			}
		});
		
	}
}

/*
 * Builds an internal frame with a left-hand control column and a 320 by 320 MatrixPanel anchored
 * at the top right, and forwards button clicks and slider values to that panel. The data array is
 * handed in through importArray and is only read when Load New Data is clicked, so importArray
 * must run before that click for the panel to receive anything other than null. Three sliders each
 * drive a number label, and Play, Replay and Pause read the sliders at click time rather than
 * caching them. All positions come from SpringLayout constraints chained off each other, so moving
 * one component shifts those tied to it.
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
	 * Holds the array exactly as passed to importArray; it stays null until that method is called.
	 */
	float[][][] matrix_lists;
	/**
	 * Stores the reference only; the panel is not updated until the Load New Data button is
	 * clicked.
	 */
	public void importArray(float[][][] array){
		matrix_lists = array;
	}
	
	public TabMatrix() {
		
		// Clearing the border leaves the internal frame drawn without its default frame border.
		setBorder(null);
		
		
		
		setBounds(100, 100, 973, 589);
		SpringLayout springLayout = new SpringLayout();
		getContentPane().setLayout(springLayout);
		
		JLabel lblFramesseconds = new JLabel("Frames/Seconds:");
		springLayout.putConstraint(SpringLayout.WEST, lblFramesseconds, 10, SpringLayout.WEST, getContentPane());
		getContentPane().add(lblFramesseconds);
		
		JLabel lblNewLabel = new JLabel("New label");
		springLayout.putConstraint(SpringLayout.WEST, lblNewLabel, 105, SpringLayout.WEST, getContentPane());
		// Stretches the caption from x=10 to 6 pixels left of the value label at x=105, so it
		// spans about 89 pixels.
		springLayout.putConstraint(SpringLayout.EAST, lblFramesseconds, -6, SpringLayout.WEST, lblNewLabel);
		springLayout.putConstraint(SpringLayout.NORTH, lblNewLabel, 0, SpringLayout.NORTH, lblFramesseconds);
		getContentPane().add(lblNewLabel);
		
		final JSlider slider = new JSlider();
		springLayout.putConstraint(SpringLayout.WEST, slider, 10, SpringLayout.WEST, getContentPane());
		// Registered before setValue so the change from the default value 50 to 1 fires and the
		// label shows 1 at once instead of its placeholder text.
		slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				lblNewLabel.setText(""+slider.getValue());
			}
		});
		slider.setValue(1);
		slider.setMinimum(1);
		slider.setMaximum(60);
		springLayout.putConstraint(SpringLayout.NORTH, slider, 5, SpringLayout.SOUTH, lblFramesseconds);
		getContentPane().add(slider);
		
		JLabel lblFra = new JLabel("First frame:");
		springLayout.putConstraint(SpringLayout.NORTH, lblFra, 10, SpringLayout.SOUTH, slider);
		springLayout.putConstraint(SpringLayout.WEST, lblFra, 10, SpringLayout.WEST, getContentPane());
		getContentPane().add(lblFra);
		
		// Range 1 to 1000; the value feeds Replay.
		final JSlider slider_1 = new JSlider();
		springLayout.putConstraint(SpringLayout.WEST, slider_1, 10, SpringLayout.WEST, getContentPane());
		slider_1.setMaximum(1000);
		slider_1.setMinimum(1);
		slider_1.setValue(1);
		springLayout.putConstraint(SpringLayout.NORTH, slider_1, 6, SpringLayout.SOUTH, lblFra);
		springLayout.putConstraint(SpringLayout.EAST, slider_1, 0, SpringLayout.EAST, slider);
		getContentPane().add(slider_1);
		
		JLabel lblNewLabel_1 = new JLabel("Last Frame:");
		springLayout.putConstraint(SpringLayout.NORTH, lblNewLabel_1, 6, SpringLayout.SOUTH, slider_1);
		springLayout.putConstraint(SpringLayout.WEST, lblNewLabel_1, 10, SpringLayout.WEST, getContentPane());
		getContentPane().add(lblNewLabel_1);
		
		// Shows the Last Frame slider value, on the same row as its caption.
		final JLabel lblNewLabel_2 = new JLabel("New label");
		springLayout.putConstraint(SpringLayout.NORTH, lblNewLabel_2, 6, SpringLayout.SOUTH, slider_1);
		springLayout.putConstraint(SpringLayout.WEST, lblNewLabel_2, 30, SpringLayout.EAST, lblNewLabel_1);
		getContentPane().add(lblNewLabel_2);
		
		// Shows the First Frame slider value; its top and bottom are pinned to the First frame
		// caption so the two stay level.
		final JLabel lblNewLabel_3 = new JLabel("New label");
		springLayout.putConstraint(SpringLayout.NORTH, lblNewLabel_3, 0, SpringLayout.NORTH, lblFra);
		springLayout.putConstraint(SpringLayout.WEST, lblNewLabel_3, 30, SpringLayout.EAST, lblNewLabel_1);
		springLayout.putConstraint(SpringLayout.SOUTH, lblNewLabel_3, 0, SpringLayout.SOUTH, lblFra);
		getContentPane().add(lblNewLabel_3);
		
		final JSlider slider_2 = new JSlider();
		springLayout.putConstraint(SpringLayout.WEST, slider_2, 10, SpringLayout.WEST, getContentPane());
		slider_2.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				lblNewLabel_2.setText(""+slider_2.getValue());
			}
		});
		// Range is widened before setValue, because the default maximum of 100 would clamp 1000
		// down to 100 if the order were reversed.
		slider_2.setMinimum(1);
		slider_2.setMaximum(1000);
		slider_2.setValue(1000);
		springLayout.putConstraint(SpringLayout.NORTH, slider_2, 6, SpringLayout.SOUTH, lblNewLabel_1);
		springLayout.putConstraint(SpringLayout.EAST, slider_2, 0, SpringLayout.EAST, slider);
		getContentPane().add(slider_2);
		
		MatrixPanel panel = new MatrixPanel(":)");
		springLayout.putConstraint(SpringLayout.NORTH, panel, 10, SpringLayout.NORTH, getContentPane());
		// WEST at EAST minus 330 and EAST at EAST minus 10 give a width of 320, and NORTH 10 with
		// SOUTH 330 give a height of 320, so the panel is a square kept 10 pixels from the right
		// edge as the frame resizes.
		springLayout.putConstraint(SpringLayout.WEST, panel, -330, SpringLayout.EAST, getContentPane());
		springLayout.putConstraint(SpringLayout.SOUTH, panel, 330, SpringLayout.NORTH, getContentPane());
		
		panel.setBorder(new LineBorder(new Color(0, 0, 0)));
		springLayout.putConstraint(SpringLayout.EAST, panel, -10, SpringLayout.EAST, getContentPane());
		getContentPane().add(panel);
		
		JButton btnadujNoweDane = new JButton("Load New Data");
		springLayout.putConstraint(SpringLayout.EAST, btnadujNoweDane, 200, SpringLayout.WEST, getContentPane());
		btnadujNoweDane.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Reads the field at click time, so a later importArray call is picked up on the
				// next click.
				panel.getVariables(matrix_lists);
			}
		});
		springLayout.putConstraint(SpringLayout.WEST, btnadujNoweDane, 10, SpringLayout.WEST, getContentPane());
		// Aligning the button's top with the panel's top starts the left column at y=10.
		springLayout.putConstraint(SpringLayout.NORTH, btnadujNoweDane, 0, SpringLayout.NORTH, panel);
		getContentPane().add(btnadujNoweDane);
		
		JButton btnNewButton = new JButton("Replay");
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				panel.Replay(slider_1.getValue());
			}
		});
		// The 33-pixel gap leaves room for the Play and Pause row, which sits 6 pixels below Load
		// New Data.
		springLayout.putConstraint(SpringLayout.NORTH, btnNewButton, 33, SpringLayout.SOUTH, btnadujNoweDane);
		springLayout.putConstraint(SpringLayout.WEST, btnNewButton, 10, SpringLayout.WEST, getContentPane());
		springLayout.putConstraint(SpringLayout.EAST, btnNewButton, 0, SpringLayout.EAST, btnadujNoweDane);
		// Ties the whole slider section below the buttons, so changing any button height moves
		// every slider and label under it.
		springLayout.putConstraint(SpringLayout.NORTH, lblFramesseconds, 30, SpringLayout.SOUTH, btnNewButton);
		getContentPane().add(btnNewButton);
		
		JButton btnPlay = new JButton("Play");
		btnPlay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Passes the Last Frame slider value first and the Frames/Seconds value second.
				panel.Play(slider_2.getValue(), slider.getValue());
			}
		});
		springLayout.putConstraint(SpringLayout.NORTH, btnPlay, 6, SpringLayout.SOUTH, btnadujNoweDane);
		springLayout.putConstraint(SpringLayout.WEST, btnPlay, 0, SpringLayout.WEST, lblFramesseconds);
		getContentPane().add(btnPlay);
		
		JButton btnNewButton_1 = new JButton("Pause");
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				panel.Pause();
			}
		});
		springLayout.putConstraint(SpringLayout.NORTH, btnNewButton_1, 0, SpringLayout.NORTH, btnPlay);
		springLayout.putConstraint(SpringLayout.WEST, btnNewButton_1, 5, SpringLayout.EAST, btnPlay);
		// Setting both NORTH and SOUTH makes Pause end 4 pixels above Replay, so its height
		// follows the gap between those rows.
		springLayout.putConstraint(SpringLayout.SOUTH, btnNewButton_1, -4, SpringLayout.NORTH, btnNewButton);
		springLayout.putConstraint(SpringLayout.EAST, btnNewButton_1, 0, SpringLayout.EAST, btnadujNoweDane);
		getContentPane().add(btnNewButton_1);
		// Registered only after the slider's values are set, so its label keeps its placeholder
		// text until the user first moves this slider.
		slider_1.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent arg0) {
				lblNewLabel_3.setText(""+slider_1.getValue());				
			}
		});
		
	}
}

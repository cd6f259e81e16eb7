package my;

import java.awt.Color;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Internal frame with a frame chooser and a ShowerPanel that shows the chosen frame of the first
 * series, ten times enlarged, in the Matrix decoder's grey scale.
 */
public class TabFile extends JInternalFrame {
	float[][][] matrix_lists;
	final JSpinner spinner = new JSpinner(new SpinnerNumberModel(0, 0, 999, 1));
	final ShowerPanel panel = new ShowerPanel();

	/**
	 * Keeps the series and shows its frame 0.
	 */
	public void importArray(float[][][] array){
		matrix_lists = array;
		spinner.setValue(0);
		showFrame();
	}

	private void showFrame(){
		if (matrix_lists != null) {
			int frame = (Integer) spinner.getValue();
			panel.rysuj(My_other_functions.toImage(new Decoder(matrix_lists, "file").decode2(matrix_lists, frame)));
		}
	}

	public TabFile() {

		setBorder(null);

		setBounds(100, 100, 973, 589);
		SpringLayout springLayout = new SpringLayout();
		getContentPane().setLayout(springLayout);

		JLabel lblFrame = new JLabel("Frame:");
		springLayout.putConstraint(SpringLayout.NORTH, lblFrame, 13, SpringLayout.NORTH, getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, lblFrame, 10, SpringLayout.WEST, getContentPane());
		getContentPane().add(lblFrame);

		spinner.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				showFrame();
			}
		});
		springLayout.putConstraint(SpringLayout.NORTH, spinner, 10, SpringLayout.NORTH, getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, spinner, 6, SpringLayout.EAST, lblFrame);
		springLayout.putConstraint(SpringLayout.EAST, spinner, 200, SpringLayout.WEST, getContentPane());
		getContentPane().add(spinner);

		// 320x320, the 32x32 frame enlarged tenfold by rysuj.
		panel.setBorder(new LineBorder(new Color(0, 0, 0)));
		springLayout.putConstraint(SpringLayout.NORTH, panel, 10, SpringLayout.NORTH, getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, panel, 10, SpringLayout.EAST, spinner);
		springLayout.putConstraint(SpringLayout.SOUTH, panel, 330, SpringLayout.NORTH, getContentPane());
		springLayout.putConstraint(SpringLayout.EAST, panel, 320, SpringLayout.WEST, panel);
		getContentPane().add(panel);
	}
}

package my;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;

/**
 * Internal frame with a row of controls that choose one or two cells, and a GraphPanel below them
 * that plots those cells over the 1000 frames of the first series.
 */
public class TabGraph extends JInternalFrame {
	float[][][] matrix_lists;

	public void importArray(float[][][] array){
		matrix_lists = array;
	}

	public TabGraph() {

		setBorder(null);

		setBounds(100, 100, 1100, 700);
		SpringLayout springLayout = new SpringLayout();
		getContentPane().setLayout(springLayout);

		final JCheckBox chckbxGraph1 = new JCheckBox("Graph 1");
		final JSpinner spinnerG1X = new JSpinner(new SpinnerNumberModel(0, 0, 31, 1));
		final JSpinner spinnerG1Y = new JSpinner(new SpinnerNumberModel(0, 0, 31, 1));
		final JCheckBox chckbxGraph2 = new JCheckBox("Graph 2");
		final JSpinner spinnerG2X = new JSpinner(new SpinnerNumberModel(0, 0, 31, 1));
		final JSpinner spinnerG2Y = new JSpinner(new SpinnerNumberModel(0, 0, 31, 1));
		final JButton btnDraw = new JButton("Draw");
		final JButton btnClear = new JButton("Clear");

		// One row, left to right: Graph 1 X: Y:, Graph 2 X: Y:, Draw, Clear.
		JComponent[] row = {chckbxGraph1, new JLabel("X:"), spinnerG1X, new JLabel("Y:"), spinnerG1Y,
				chckbxGraph2, new JLabel("X:"), spinnerG2X, new JLabel("Y:"), spinnerG2Y, btnDraw, btnClear};
		for (int i=0;i<row.length;i++){
			springLayout.putConstraint(SpringLayout.NORTH, row[i], 10, SpringLayout.NORTH, getContentPane());
			if (i==0)
			{springLayout.putConstraint(SpringLayout.WEST, row[i], 10, SpringLayout.WEST, getContentPane());}
			else
			{springLayout.putConstraint(SpringLayout.WEST, row[i], 6, SpringLayout.EAST, row[i-1]);}
			getContentPane().add(row[i]);
		}

		final GraphPanel panel = new GraphPanel();
		// Room for what paintComponent draws: the 1050 px axis and 300 px each side of the baseline.
		springLayout.putConstraint(SpringLayout.NORTH, panel, 10, SpringLayout.SOUTH, btnDraw);
		springLayout.putConstraint(SpringLayout.WEST, panel, 10, SpringLayout.WEST, getContentPane());
		springLayout.putConstraint(SpringLayout.SOUTH, panel, 600, SpringLayout.NORTH, panel);
		springLayout.putConstraint(SpringLayout.EAST, panel, 1060, SpringLayout.WEST, panel);
		getContentPane().add(panel);

		btnDraw.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				panel.getVariables(true, chckbxGraph1.isSelected(), chckbxGraph2.isSelected(), matrix_lists,
						(Integer) spinnerG1X.getValue(), (Integer) spinnerG1Y.getValue(),
						(Integer) spinnerG2X.getValue(), (Integer) spinnerG2Y.getValue());
				panel.repaint();
			}
		});

		btnClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				panel.draw_graph = false;
				panel.clear();
			}
		});
	}
}

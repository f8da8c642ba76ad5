/*
 * A dialog reporting a failed login, with a red title, a message asking the user to recheck the
 * username and passcode, and a DISMISS button. The button and the window's close event both
 * dispose the dialog. The constructor builds the whole dialog and shows it.
 */
package Login;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class PIC02 {

	JDialog fr = new JDialog();
	JLabel title = new JLabel();
	JLabel lb = new JLabel();
	JButton btn = new JButton();

	public PIC02() {
		fr.setTitle("Login Failure");
		Font fnt01 = new Font("Castellar", Font.BOLD, 28);
		Font fnt02 = new Font("Serief", Font.PLAIN, 18);

		title.setText("Login Failure!");
		title.setForeground(Color.RED);
		title.setFont(fnt01);
		// The html wrapper makes the JLabel honour the br tags, so the message breaks over several
		// lines.
		lb.setText("<html><body> "
				+ "This Failure may be caused by incorrect Passcode input. <br> <br> Please check your Username and Passcode input and <br> try again."
				+ "</body></html>");
		lb.setFont(fnt02);
		btn.setText("DISMISS");
		btn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() == btn) {
					fr.dispose();
				}
			}

		});

		fr.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				fr.dispose();
			}
		});
		fr.setLayout(null);
		title.setBounds(10, 10, 400, 50);
		lb.setBounds(10, 20, 800, 200);
		btn.setBounds(345, 185, 100, 50);
		fr.add(title);
		fr.add(btn);
		fr.add(lb);
		fr.setLocation(400, 250);
		fr.setSize(500, 300);
		fr.setVisible(true);
		// Both this close operation and the windowClosing listener end in dispose; the listener
		// already covers closing before this line runs.
		fr.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	}

	public static void main(String[] args) {
		new PIC02();
	}

}

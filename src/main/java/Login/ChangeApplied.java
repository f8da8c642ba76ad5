/*
 * Shows a fixed frame confirming that a username or passcode change was applied, with a Dismiss
 * button that disposes it. ChangePasscode and ChangeUsername construct it after their updates
 * succeed. Constructing it is enough to display it, because the constructor ends with setVisible.
 */
package Login;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class ChangeApplied {

	JFrame fr = new JFrame();
	JLabel lbtitle = new JLabel();
	JLabel lbcont = new JLabel();
	JButton dis = new JButton();
	Font fnt01 = new Font("Castellar", Font.BOLD, 28);
	Font fnt02 = new Font("Serief", Font.PLAIN, 18);

	public ChangeApplied() {
		lbtitle.setText("Change Applied!");
		lbcont.setText("<html><body> Username/Passcode Change(s) <br> Applied </body></html>");
		dis.setText("Dismiss");
		lbtitle.setFont(fnt01);
		lbcont.setFont(fnt02);
		dis.setFont(fnt02);

		dis.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The listener is attached only to dis, so this check always passes; it keeps the
				// handler tied to that button.
				if (e.getSource() == dis) {
					fr.dispose();
				}
			}

		});

		// With a null layout, each child appears only because it gets explicit bounds below.
		fr.setLayout(null);
		fr.setLocation(460, 250);
		fr.setSize(450, 200);
		lbtitle.setBounds(10, 1, 400, 50);
		lbcont.setBounds(10, 25, 800, 100);
		dis.setBounds(300, 60, 100, 50);

		fr.add(lbcont);
		fr.add(lbtitle);
		fr.add(dis);
		fr.setVisible(true);
	}

	public static void main(String[] args) {
		new ChangeApplied();

	}

}

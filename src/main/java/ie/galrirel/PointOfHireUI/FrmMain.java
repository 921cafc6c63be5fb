/*
 * Starts the desktop application by opening the database before building any window. If the
 * connection fails, the error goes to the event thread and no frame is built. Otherwise a frame
 * shows the trial balance internal frame.
 */
package ie.galrirel.PointOfHireUI;

import ie.galrirel.JData.Helper;
import ie.galrirel.accounts.nominal.TrialBalanceEnquiry.IfrmTrialBalance;

import java.awt.EventQueue;

import javax.swing.*;

public class FrmMain {
	public static void main(String[] args) {
		// exec:java's thread group hides the event thread's errors from a default handler.
		EventQueue.invokeLater(() -> Thread.currentThread().setUncaughtExceptionHandler((thread, t) -> JOptionPane.showMessageDialog(null, t.getMessage())));
		// Opening the connection first means a database failure is reported instead of showing an
		// empty window.
		try {
			Helper.getConnection();
		} catch (Throwable t) {
			// invokeLater runs tasks in order, so the handler queued above is installed before
			// this runs.
			EventQueue.invokeLater(new ThrowingRunnable(t));
			return;
		}
		EventQueue.invokeLater(() -> {
			JFrame frame = new JFrame("Point of Hire");
			IfrmTrialBalance trialBalance = IfrmTrialBalance.newIFrame();
			trialBalance.init();
			trialBalance.setVisible(true);
			// JFrame.add goes to the content pane, so the internal frame lands in this desktop
			// pane.
			frame.setContentPane(new JDesktopPane());
			frame.add(trialBalance);
			frame.setSize(800, 600);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setVisible(true);
		});
	}
}

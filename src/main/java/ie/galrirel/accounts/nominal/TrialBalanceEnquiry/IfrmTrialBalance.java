/*
 * An internal-frame enquiry that lists every nominal account with its summed transaction amount
 * and transaction count, and lets the user edit, add or delete accounts from a right-click menu.
 * The three actions start disabled. Each settled table selection fires an "enable" property
 * change, and every action listens for it to decide its own state. Delete turns itself on only for
 * a selected account with no transactions that is not reserved. Each action writes to the nominal
 * table through Helper.execute and then calls reload on the frame.
 */
package ie.galrirel.accounts.nominal.TrialBalanceEnquiry;

import ie.galrirel.JData.Helper;
import ie.galrirel.accounts.common.IfrmEnquiry;
import ie.galrirel.accounts.nominal.ReservedAccount;
import ie.galrirel.common.BeanTableModel;
import ie.galrirel.common.DCSAction;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;

public class IfrmTrialBalance
    extends IfrmEnquiry
    implements PropertyChangeListener, ListSelectionListener
{
	static private final Logger	logger	= Logger.getLogger("ie.galrirel.accounts.nominalUI.ifrmNominalTx");

	// Popup menu
	private JPopupMenu popup;

    private IfrmTrialBalance()
    {
        super(new PnlTrialBalance()) ;
    }

    /**
     * Callers get frames through this factory because the constructor is private.
     */
    public static IfrmTrialBalance newIFrame()
    {
        return new IfrmTrialBalance() ;
    }

    @Override
    public void init()
    {
        // Base setup runs before the table is given its popup and selection listener.
        super.init();
        popup = new JPopupMenu() ;
        for(DCSAction action : new DCSAction[] {new EditNominalAction(this), new NewNominalAction(this), new DeleteNominalAction(this)})
        {
            // Actions stay off until the first settled selection event re-evaluates them.
            action.setEnabled(false) ;
            // The cast is needed because the array's element type is DCSAction; each of the three
            // classes also implements PropertyChangeListener.
            addPropertyChangeListener("enable", (PropertyChangeListener) action) ;
            popup.add(action) ;
        }
        getTable().setComponentPopupMenu(popup) ;
        getTable().getSelectionModel().addListSelectionListener(this) ;
    }

    @Override
    protected BeanTableModel load()
    {
        List<TrialBalanceBean> beans = new ArrayList<>() ;
        // The LEFT JOIN keeps accounts with no transactions. For such an account SUM is null, so
        // COALESCE makes it 0, and COUNT(t.id) gives 0, producing a row like (cod, 0, 0, name).
        for(Object[] row : Helper.execute("SELECT n.cod, COALESCE(SUM(t.amount), 0), COUNT(t.id), n.name FROM nominal n LEFT JOIN nominal_tx t ON t.cod = n.cod GROUP BY n.cod, n.name ORDER BY n.cod"))
            beans.add(new TrialBalanceBean(row)) ;
        return new BeanTableModel(beans, "cod", "balance", "transactions", "name", "debit", "credit") ;
    }

    @Override
    protected void postLoad()
    {
        // Table fixes
        HashMap hmap = new HashMap() ;
        hmap.put(new Integer(20), new Integer(300)) ;
        Helper.fixTable(getTable(), hmap);
        Helper.makeColumnInvisible(getTable(), 1);
        Helper.makeColumnInvisible(getTable(), 2);
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // Intermediate drag events are skipped, so actions are re-evaluated once per finished
        // selection and only for this table's selection model.
        if(e.getValueIsAdjusting() == false && e.getSource().equals(getTable().getSelectionModel()))
        {
            // Passing null for both old and new values means PropertyChangeSupport never treats
            // the event as unchanged, so it is delivered on every selection.
            firePropertyChange("enable", null, null) ;
        }
    }

    // Actions
    // =======


    private class EditNominalAction extends DCSAction implements PropertyChangeListener
    {
        IfrmTrialBalance frame ;

        public EditNominalAction(IfrmTrialBalance frm)
        {
            super("Edit Nominal") ;
            frame = frm ;
        }

        public void postGui() {
            editNominal(IfrmTrialBalance.this) ;
        }

        public void propertyChange(PropertyChangeEvent evt)
        {
            // Only the "enable" event sent from valueChanged can turn this action on, and any
            // other property change turns it off.
            if(evt.getPropertyName() == "enable")
            {
                // getSelectedRow returns -1 when nothing is selected, which disables the action.
                setEnabled(getTable() != null && getTable().getSelectedRow() != -1) ;
            }
            else
                setEnabled(false) ;
        }
    }


    private class NewNominalAction extends DCSAction implements PropertyChangeListener
    {
        IfrmTrialBalance frame ;

        public NewNominalAction(IfrmTrialBalance frm)
        {
            super("New Nominal") ;
            frame = frm ;
        }

        public void postGui() {
            newNominal(IfrmTrialBalance.this) ;
        }

        public void propertyChange(PropertyChangeEvent evt)
        {
            if(evt.getPropertyName() == "enable")
            {
                // New Nominal likewise needs a selected row to be enabled.
                setEnabled(getTable() != null && getTable().getSelectedRow() != -1) ;
            }
            else
                setEnabled(false) ;
        }
    }


    private class DeleteNominalAction extends DCSAction implements PropertyChangeListener
    {
        IfrmTrialBalance frame ;

        public DeleteNominalAction(IfrmTrialBalance frm)
        {
            super("Delete Nominal") ;
            frame = frm ;
        }

        public void postGui() {
            deleteNominal(IfrmTrialBalance.this) ;
        }

        public void propertyChange(PropertyChangeEvent evt)
        {
            // The tooltip is cleared first, so a reason shown for an earlier selection does not
            // stay after the selection moves.
            IfrmTrialBalance.this.setToolTipText(null) ;
            if(evt.getPropertyName() == "enable")
            {
                if(getTable() != null && getTable().getSelectedRow() != -1)
                {
                    // The view row is converted to a model row so the right bean is picked when
                    // the table is sorted.
                    TrialBalanceBean bean = (TrialBalanceBean) ((BeanTableModel) getTable().getModel()).getBean(getTable().convertRowIndexToModel(getTable().getSelectedRow()));

                    // Transactions are checked before the reserved list, so an account that has
                    // both gets the transactions message.
                    if(hasTransactions(IfrmTrialBalance.this, bean))
                    {
                        IfrmTrialBalance.this.setToolTipText("Account '" + bean.getCod().trim() + "' has transactions");
                        setEnabled(false);
                    }
                    else if(ReservedAccount.isReserved(bean.getCod()))
                    {
                        IfrmTrialBalance.this.setToolTipText("That is a reserved account! It cannot be deleted.") ;
                        setEnabled(false) ;
                    }
                    else
                    {
                        setEnabled(true) ;
                    }
                }
                else
                    setEnabled(false) ;
            }
            else
                setEnabled(false) ;
        }
    }

    private TrialBalanceBean selectedBean()
    {
        // Expects a selected row. Callers reach this only through actions that are enabled when a
        // row is selected.
        return (TrialBalanceBean) ((BeanTableModel) getTable().getModel()).getBean(getTable().convertRowIndexToModel(getTable().getSelectedRow())) ;
    }

    private static boolean hasTransactions(IfrmTrialBalance frame, TrialBalanceBean bean)
    {
        // Reads the COUNT taken at the last load, not a fresh database count.
        return bean.getTransactions() > 0 ;
    }

    private static void editNominal(IfrmTrialBalance frame)
    {
        TrialBalanceBean bean = frame.selectedBean() ;
        // Cancel returns null and nothing is written. An empty entry is still saved as the name.
        String name = JOptionPane.showInputDialog(frame, "Name", bean.getName()) ;
        if(name != null)
        {
            Helper.execute("UPDATE nominal SET name = ? WHERE cod = ?", name, bean.getCod()) ;
            frame.reload() ;
        }
    }

    private static void newNominal(IfrmTrialBalance frame)
    {
        String cod = JOptionPane.showInputDialog(frame, "Code") ;
        // Cancelling the code prompt skips the name prompt, so a null name covers both cancels and
        // the insert runs only when both values were entered.
        String name = cod == null ? null : JOptionPane.showInputDialog(frame, "Name") ;
        if(name != null)
        {
            Helper.execute("INSERT INTO nominal (cod, name) VALUES (?, ?)", cod, name) ;
            frame.reload() ;
        }
    }

    private static void deleteNominal(IfrmTrialBalance frame)
    {
        TrialBalanceBean bean = frame.selectedBean() ;
        // Only Yes deletes. No, Cancel or closing the dialog leave the account in place.
        if(JOptionPane.showConfirmDialog(frame, "Delete " + bean.getCod().trim() + "?") == JOptionPane.YES_OPTION)
        {
            Helper.execute("DELETE FROM nominal WHERE cod = ?", bean.getCod()) ;
            frame.reload() ;
        }
    }
}

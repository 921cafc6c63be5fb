/*
 * Reports whether an account code, after trimming, is one of five fixed codes; a null code throws.
 */
package ie.galrirel.accounts.nominal;

import java.util.Arrays;

public class ReservedAccount
{
    public static boolean isReserved(String cod)
    {
        return Arrays.asList("1100", "1200", "2100", "2200", "3200").contains(cod.trim()) ;
    }
}

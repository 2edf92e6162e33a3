package vellavex.commonresources.utils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Generates all possible permutations of an array of integers. 
 * <p>
 * Usage example:
 * 
 * <pre>
 * PermutationGenerator perm = new PermutationGenerator(5);
 * 
 * while (perm.hasMore()) {
 *  	int temp[] = perm.getNext();
 *  	// Do something with the integer array.
 * }
 * </pre>
 * 
 * The number of items to be permuted should be passed to the 
 * class constructor. 
 * 
 */
public class PermutationGenerator {
    
    private int[] permutation;
    private BigInteger total;
    private BigInteger numLeft;
    
    /**
     * Creates a number generator. 
     * 
     * @param nitems Number of items 
     */
    public PermutationGenerator (int nitems) {
        // With one item, total is 1 and only the initial array is returned.
        if (nitems < 1) { 
        	throw new IllegalArgumentException ("Min 1"); 
        }
        
        permutation = new int[nitems];    
        // BigInteger, because n! exceeds the long range from 21 items on.
        total = factorial (nitems);
        reset();
    }
    
    /**
     * Reset the permutation to the beginning.
     */
    public void reset () {
        for (int i = 0; i < permutation.length; i++) {
        	permutation[i] = i;
        }
        // numLeft equal to total marks that the first permutation has not been returned yet.
        numLeft = new BigInteger(total.toString());
    }
    
    /**
     * Number of permutations not yet generated.
     */
    public BigInteger getNumLeft () {
        return numLeft;
    }
    
    /**
     * Total number of permutations.
     */
    public BigInteger getTotal () {
        return total;
    }
    
    /**
     * Check if permutation is completed. 
     */
    public boolean hasMore () {
        return numLeft.compareTo(BigInteger.ZERO) == 1;
    }
    
    /**
     * Factorial of a number.
     */
    private static BigInteger factorial (int n) {
        BigInteger fact = BigInteger.ONE;
        BigInteger intNo;
        for (int i = n; i > 1; i--) {
            intNo = new BigInteger(Integer.toString(i));
            fact = fact.multiply(intNo);
        }
        return fact;
    }
    
    /**
     * Generate the next permutation. 
     */
    public int[] getNext () {
        // The first call returns the identity order 0..n-1 unchanged. Every later call advances to
        // the next permutation in lexicographic order.
        if (numLeft.equals(total)) {
            numLeft = numLeft.subtract(BigInteger.ONE);
            return permutation;
        }
        // Rightmost i whose element is smaller than its right neighbour. getNext must only be
        // called while hasMore is true, since after the last permutation no such i exists.
        int i = permutation.length - 2;
        while ( permutation[i] > permutation[i+1]) i--;
        // Rightmost j whose element exceeds permutation[i]. Swapping them and reversing the tail
        // after i gives the next order: 0 2 1 becomes 1 0 2.
        int j = permutation.length - 1;
        while ( permutation[i] > permutation[j] ) j--;
        int temp = permutation[i];
        permutation[i] = permutation[j];
        permutation[j] = temp;
        int r = permutation.length - 1;
        int s = i + 1;
        while(r > s) {
        	int number = permutation[s];
        	permutation[s] = permutation[r];
        	permutation[r] = number;
        	r--; 
        	s++;
        }
        numLeft = numLeft.subtract(BigInteger.ONE);
        // Returns the internal array itself, which the next call overwrites; callers must copy it
        // to keep a permutation.
        return permutation;
    }
    
    /**
     * This is a helper function of the generator to check all entries and create
     * they permutations and give back these permutations as a List of List.<br>
     * This function gets
     * 
     * <code>
     *  [ 1, 2, 3]
     * </code>
     * 
     * with three members, gets
     * the permutations from the permutation generator based on this elements and gives
     * you back a list of lists like:
     * 
     * <ul>
     * 	<li>[1,2,3]</li>
     *  <li>[1,3,2]</li>
     *  <li>[2,1,3]</li>
     *  <li>[2,3,1]</li>
     *  <li>[3,1,2]</li>
     *  <li>[3,2,1]</li>
     * </ul>
     */
    public static<T_Type> List<List<T_Type>> createPermutations(List<T_Type> objectList){
        List<List<T_Type>> results= new ArrayList<List<T_Type>>();
        PermutationGenerator permu= new PermutationGenerator(objectList.size());
        while(permu.hasMore()){
            List<T_Type> currentResult= new ArrayList<T_Type>();
            int[] indexes= permu.getNext();
            for (int i = 0; i < indexes.length; i++) {
                // Indices map into objectList, so equal elements still give n! lists, including
                // duplicates.
                currentResult.add(objectList.get(indexes[i]));
            }
            results.add(currentResult);
        }
        return results;
    }
}

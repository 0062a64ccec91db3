/*
 * Multiplies a 3x3 matrix by a 3-element column vector: element i of the new array is row i of the
 * matrix dotted with the vector.
 */
package moe.galraria.materialcolor.utils;

public abstract class MathUtils {
   public static double[] multiply(double[] vector, double[][] matrix) {
      double v1Row = vector[0] * matrix[0][0] + vector[1] * matrix[0][1] + vector[2] * matrix[0][2];
      double v2Row = vector[0] * matrix[1][0] + vector[1] * matrix[1][1] + vector[2] * matrix[1][2];
      double v3Row = vector[0] * matrix[2][0] + vector[1] * matrix[2][1] + vector[2] * matrix[2][2];
      double[] newVector = new double[]{v1Row, v2Row, v3Row};
      return newVector;
   }
}

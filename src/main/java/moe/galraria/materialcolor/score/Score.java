/*
 * Ranks colors from a map of ARGB color to occurrence count, best first. Each color is converted
 * to Cam16 once and cached, and its share of the total count is added to one bin per rounded hue.
 * Each color then gets the summed share of the 30 hue bins around it. Its score is that share in
 * percent times 0.7, plus a chroma term. Colors with low chroma, low L* or a sparse hue
 * neighborhood are dropped and the rest are sorted by score. A greedy pass then keeps a color only
 * if its hue is at least 15 degrees from every color already kept, and one fixed color stands in
 * if none survive.
 */
package moe.galraria.materialcolor.score;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import moe.galraria.materialcolor.hct.Cam16;
import moe.galraria.materialcolor.utils.ColorUtils;

/**
 * Given a large set of colors, remove colors that are unsuitable for a UI
 * theme, and rank the rest based on suitability.
 */
public abstract class Score {
   /**
    * Keys must be Integer ARGB colors and values Integer counts. An empty map makes every later
    * loop a no-op, so the result is just the fallback color.
    */
   public static ArrayList rankColors(Map map) {
      double totalCount = 0.0;
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         totalCount += (double) ((Integer) entry.getValue()).intValue();
      }

      HashMap cams = new HashMap<>();
      // A hue that rounds to 360 lands in bin 360, which the wrapped window below never reads.
      double[] hueCounts = new double[361];

      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         Integer key = (Integer) entry.getKey();
         int color = key;
         int count = ((Integer) entry.getValue()).intValue();

         // For example, a count of 30 out of a total of 120 adds 0.25 to its hue bin.
         double population = count / totalCount;
         Cam16 cam = Cam16.fromInt(color);

         cams.put(key, cam);

         int hue = (int) Math.round(cam.hue);

         hueCounts[hue] += population;
      }

      HashMap huePopulations = new HashMap<>();

      for (Map.Entry entry : (Set<Map.Entry>) cams.entrySet()) {
         Integer key = (Integer) entry.getKey();
         Cam16 cam = (Cam16) entry.getValue();

         int hue = (int) Math.round(cam.hue);

         double population = 0.0;
         // The window covers hue-15 through hue+14, which is 30 bins. Negative indices wrap, so
         // hue 5 reads bins 350..359 and 0..19.
         for (int i = hue - 15; i < hue + 15; i++) {
            int wrappedHue = i % 360;
            if (wrappedHue < 0) {
               wrappedHue += 360;
            }
            population += hueCounts[wrappedHue];
         }

         huePopulations.put(key, population);
      }

      HashMap scores = new HashMap<>();
      for (Map.Entry entry : (Set<Map.Entry>) cams.entrySet()) {
         Integer key = (Integer) entry.getKey();

         Cam16 cam = (Cam16) entry.getValue();
         Double hueExcitedProportion = (Double) huePopulations.get(key);
         // A window share of 0.2 gives 0.2 * 100 * 0.7 = 14.0.
         double proportion = hueExcitedProportion * 100.0 * 0.7;
         // Chroma below 48 lowers the score with weight 0.1, chroma above 48 raises it with weight 0.3
         double chromaWeight = cam.chroma < 48.0 ? 0.1 : 0.3;

         // With proportion 14, chroma 60 scores 14 + 0.3 * 12 = 17.6, and chroma 30 scores 14 +
         // 0.1 * (-18) = 12.2.
         double score = proportion + chromaWeight * (cam.chroma - 48.0);
         scores.put(key, score);
      }

      ArrayList candidates = new ArrayList();
      for (Map.Entry entry : (Set<Map.Entry>) cams.entrySet()) {
         Integer key = (Integer) entry.getKey();
         int color = key;
         Cam16 cam = (Cam16) entry.getValue();
         Double hueProportion = (Double) huePopulations.get(key);

         // Every color is scored, but only those with chroma of at least 15, L* of at least 10 and
         // a window share of at least 1% stay candidates.
         if (cam.chroma >= 15.0 && ColorUtils.lstarFromArgb(color) >= 10.0 && hueProportion >= 0.01) {
            candidates.add(key);
         }
      }

      HashMap scoredHashMap = new HashMap();
      for (Integer color : (ArrayList<Integer>) candidates) {
         Double score = (Double) scores.get(color);
         scoredHashMap.put(color, score);
      }

      ArrayList sortedEntries = new ArrayList(scoredHashMap.entrySet());
      // Descending order lets the greedy pass below claim each hue region with its highest-scoring
      // color first.
      Collections.sort(sortedEntries, new ScoredComparator());

      ArrayList chosenColors = new ArrayList();
      label:
      for (Map.Entry entry : (ArrayList<Map.Entry>) sortedEntries) {
         Integer color = (Integer) entry.getKey();
         Cam16 cam = (Cam16) cams.get(color);
         for (Integer alreadyChosenColor : (ArrayList<Integer>) chosenColors) {
            Cam16 alreadyChosenCam = (Cam16) cams.get(alreadyChosenColor);
            // This yields the circular hue distance. Hues 350 and 10 give 180 - |340 - 180| = 20,
            // so the color is kept. Hues 5 and 15 give 10, so it is skipped.
            double hueDiff = Math.abs(cam.hue - alreadyChosenCam.hue);
            double diff = Math.abs(hueDiff - 180.0);
            double difference = 180.0 - diff;
            if (difference < 15.0) {
               continue label;
            }
         }
         chosenColors.add((Integer) entry.getKey());
      }

      if (chosenColors.isEmpty()) {
         chosenColors.add(0xff4285f4);
      }

      return chosenColors;
   }

   // Sorts score entries from highest to lowest score
   public static class ScoredComparator implements Comparator {
      /**
       * Negating the natural Double order puts higher scores first. Equal scores return 0 and keep
       * their HashMap iteration order, because Collections.sort is stable.
       */
      @Override
      public final int compare(Object a, Object b) {
         Map.Entry e1 = (Map.Entry) a;
         Map.Entry e2 = (Map.Entry) b;
         return -((Double) e1.getValue()).compareTo((Double) e2.getValue());
      }
   }
}

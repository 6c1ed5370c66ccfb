/*
 * Forwards to Datasets.add so code in this package can append a dataset to a Datasets collection
 * through this class.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

@SuppressWarnings("serial")
class InternalDatasets extends Datasets {
    private InternalDatasets() {
    }

    public static void add(Datasets target, Dataset dataset) {
        Datasets.add(target, dataset);
    }
}

package com.elvovex.lib.boot.render;

/**
 * Neural-net colour quantizer that reduces an image to a palette of 256 colours.
 */
class ColorQuantizer {

    /* Alpha decrement per learning cycle */
    protected int radius;

    protected byte[] pixels;
    protected int pixelLength;
    protected int sampleFactor;

    /* Variables */
    protected int[][] network; /* the network itself */
    protected int[] netIndex;
    protected int[] bias;
    protected int[] frequency;
    protected int[] radPower;
    final FrameEncoder encoder;

    /**
     * Constructor.
     *
     * @param encoder             the owning encoder
     * @param thePixels           byte array of pixel values. Formatted as: B,G,R,next pixel...
     * @param thePixelLength       length of pixels array (= size * 3)
     * @param theSampleFactor     sampling factor. Used to decide how often to sample pixels for learning
     */
    public ColorQuantizer(final FrameEncoder encoder, final byte[] thePixels, final int thePixelLength, final int theSampleFactor) {
        this.encoder = encoder;

        netIndex = new int[256]; // for network lookup
        bias = new int[256]; // bias and freq arrays for learning
        frequency = new int[256];
        radPower = new int[32]; // radpower for precomputation

        /* Variables */

        this.pixels = thePixels;
        this.pixelLength = thePixelLength;
        this.sampleFactor = theSampleFactor;
        this.network = new int[256][]; // initialize network to a grey ramp
        // and setup frequency and bias arrays
        for (int i = 0; i < 256; i++) {
            this.network[i] = new int[4];
            final int[] p = this.network[i];
            p[0] = p[1] = p[2] = (i << 12) / 256;
            this.frequency[i] = 256;
            this.bias[i] = 0;
        }
    }

    /**
     * Returns the colormap from the trained neural net.
     */
    public byte[] getColormap() {
        byte[] map = new byte[3 * 256];
        final int[] index = new int[256];
        for (int i = 0; i < 256; i++) {
            index[this.network[i][3]] = i;
        }
        int k = 0;
        for (int i = 0; i < 256; i++) {
            final int j = index[i];
            map[k++] = (byte) (this.network[j][0]);
            map[k++] = (byte) (this.network[j][1]);
            map[k++] = (byte) (this.network[j][2]);

        }
        return map;
    }

    /**
     * Insertion sort of network and building of netIndex[0..255] (to do after
     * unbias)
     */
    public void buildColorIndex() {
        int previouscol = 0;
        int startpos = 0;
        for (int i = 0; i < 256; i++) {
            final int[] p = this.network[i];
            int smallpos = i;
            int smallval = p[1]; /* index on g */
            /* find smallest in i..255 */
            for (int j = i + 1; j < 256; j++) {
                final int[] q = this.network[j];
                if (q[1] < smallval) { /* index on g */
                    smallpos = j;
                    smallval = q[1]; /* index on g */
                }
            }
            final int[] q = this.network[smallpos];
            /* swap p (i) and q (smallpos) entries */
            if (i != smallpos) {
                int j;
                j = q[0];
                q[0] = p[0];
                p[0] = j;
                j = q[1];
                q[1] = p[1];
                p[1] = j;
                j = q[2];
                q[2] = p[2];
                p[2] = j;
                j = q[3];
                q[3] = p[3];
                p[3] = j;
            }
            /* smallval entry is now in position i */
            if (smallval != previouscol) {
                this.netIndex[previouscol] = (startpos + i) >> 1;
                for (int j = previouscol + 1; j < smallval; j++) {
                    this.netIndex[j] = i;
                }
                previouscol = smallval;
                startpos = i;
            }
        }
        this.netIndex[previouscol] = (startpos + 0xff) >> 1;
        for (int j = previouscol + 1; j < 256; j++) {
            this.netIndex[j] = 0xff;
        }
    }

    /**
     * Main learning loop.
     */
    @SuppressWarnings("unused")
    public void learn() {
        int i;
        int j;
        int b;
        int g;
        int r;
        int radius;
        int rad;
        int alpha;
        int step;
        int delta;
        int samplepixels;
        final byte[] p;
        int pix;
        int lim;

        if (this.pixelLength < 1509) {
            this.sampleFactor = 1; // Picture, go easy on sampling.
        }
        this.radius = 30 + (this.sampleFactor - 1) / 3;
        p = this.pixels;
        pix = 0;
        lim = this.pixelLength;
        samplepixels = this.pixelLength / (3 * this.sampleFactor);
        delta = samplepixels / 100;
        alpha = 1024;
        radius = 2048;

        rad = radius >> 6;
        if (rad <= 1) {
            rad = 0;
        }
        for (i = 0; i < rad; i++) {
            this.radPower[i] = alpha * (((rad * rad - i * i) * 256)
                    / (rad * rad));
        }
        if (this.pixelLength < 1509) {
            step = 3;
        } else if ((this.pixelLength % 499) != 0) {
            step = 1497;
        } else {
            if ((this.pixelLength % 491) != 0) {
                step = 1473;
            } else {
                if ((this.pixelLength % 487) != 0) {
                    step = 1461;
                } else {
                    step = 1509;
                }
            }

        }

        i = 0;
        while (i < samplepixels) {
            b = (p[pix + 0] & 0xff) << 4;
            g = (p[pix + 1] & 0xff) << 4;
            r = (p[pix + 2] & 0xff) << 4;
            j = this.findWinner(b, g, r);

            this.alterSingle(alpha, j, b, g, r);
            if (rad != 0) {
                this.alterNeighbours(rad, j, b, g, r); // alter
            }

            pix += step;
            if (pix >= lim) {
                pix -= this.pixelLength;
            }

            ++i;
            if (delta == 0) {
                delta = 1;
            }
            if (i % delta == 0) {
                alpha -= alpha / this.radius;
                radius -= radius / 30;
                rad = radius >> 6;
                if (rad <= 1) {
                    rad = 0;
                }
                for (j = 0; j < rad; j++) {
                    this.radPower[j] = alpha * (((rad * rad - j * j) * 256) / (rad * rad));
                }
            }
        }
        // end of learn()
    }

    /**
     * Search for BGR values 0..255 (after net is unbiased) and return colour index
     */
    public int findNearestIndex(int b, int g, int r) {
        int bestd = 1000; /* biggest possible dist is 256*3 */
        int best = -1;
        int i = this.netIndex[g]; /* index on g */
        int j = i - 1; /* start at netIndex[g] and work outwards */
        while ((i < 256) || (j >= 0)) {
            if (i < 256) {
                int dist;
                final int[] p = this.network[i];
                dist = p[1] - g; /* inx key */
                if (dist >= bestd) {
                    i = 256; /* stop iter */
                } else {
                    ++i;
                    if (dist < 0) {
                        dist = -dist;
                    }
                    int a = p[0] - b;
                    if (a < 0) {
                        a = -a;
                    }
                    dist += a;
                    if (dist < bestd) {
                        a = p[2] - r;
                        if (a < 0) {
                            a = -a;
                        }
                        dist += a;
                        if (dist < bestd) {
                            bestd = dist;
                            best = p[3];
                        }
                    }
                }
            }
            if (j >= 0) {
                int dist;
                final int[] p = this.network[j];
                dist = g - p[1]; /* inx key - reverse dif */
                if (dist >= bestd) {
                    j = -1; /* stop iter */
                } else {
                    --j;
                    if (dist < 0) {
                        dist = -dist;
                    }
                    int a = p[0] - b;
                    if (a < 0) {
                        a = -a;
                    }
                    dist += a;
                    if (dist < bestd) {
                        a = p[2] - r;
                        if (a < 0) {
                            a = -a;
                        }
                        dist += a;
                        if (dist < bestd) {
                            bestd = dist;
                            best = p[3];
                        }
                    }
                }
            }
        }
        return (best);
    }

    public byte[] quantize() {
        // Learn Neural Net
        this.learn();
        // Unbias network to give byte values 0..255 and record position i to prepare for sort
        this.unbiasNetwork();
        // Sort network and build netIndex[0..255]
        this.buildColorIndex();
        // Return ColorMap for GIFEncoder.
        return this.getColormap();
    }

    /*
      * Unbias network to give byte values 0..255 and record position i to prepare
      * for sort
      */
    public void unbiasNetwork() {
        for (int i = 0; i < 256; i++) {
            this.network[i][0] >>= 4;
            this.network[i][1] >>= 4;
            this.network[i][2] >>= 4;
            this.network[i][3] = i; // record colour index
        }
    }

    /**
     * Move neighbouring neurons towards node.
     *
     * @param rad represents size of influence (neighbouring) field
     * @param i   node's index
     * @param b   blue value
     * @param g   green value
     * @param r   red value
     */
    protected void alterNeighbours(final int rad, final int i, final int b, final int g, final int r) {
        int j;
        int k;
        int lo;
        int hi;
        int a;
        int m;

        lo = i - rad;
        if (lo < -1) {
            lo = -1;
        }
        hi = i + rad;
        if (hi > 256) {
            hi = 256;
        }

        j = i + 1;
        k = i - 1;
        m = 1;
        while ((j < hi) || (k > lo)) {
            a = this.radPower[m++];
            if (j < hi) {
                final int[] p = this.network[j++];
                try {
                    p[0] -= (a * (p[0] - b)) / 262144;
                    p[1] -= (a * (p[1] - g)) / 262144;
                    p[2] -= (a * (p[2] - r)) / 262144;
                } catch (final Exception e) {
                }
            }
            if (k > lo) {
                final int[] p = this.network[k--];
                try {
                    p[0] -= (a * (p[0] - b)) / 262144;
                    p[1] -= (a * (p[1] - g)) / 262144;
                    p[2] -= (a * (p[2] - r)) / 262144;
                } catch (final Exception e) {
                }
            }
        }
    }

    /**
     * Move the winning neuron towards the given colour by the factor alpha.
     *
     * @param alpha the learning rate
     * @param i     the winning neuron index
     * @param b     blue value
     * @param g     green value
     * @param r     red value
     */
    @SuppressWarnings("unused")
    protected void alterSingle(final int alpha, final int i, final int b, final int g, final int r) {
        // alter hit neuron
        final int[] n = this.network[i];
        n[0] -= (alpha * (n[0] - b)) / 1024;
        n[1] -= (alpha * (n[1] - g)) / 1024;
        n[2] -= (alpha * (n[2] - r)) / 1024;
    }

    /**
     * Search for biased BGR values.
     */
    protected int findWinner(final int b, final int g, final int r) {

        // finds closest neuron (min dist) and updates frequency
        // finds best neuron (min dist-bias) and returns position
        // for frequently chosen neurons, freq[i] is high and bias[i] is negative
        // bias[i] = gamma*((1/netsize)-freq[i])

        int bestd = ~(1 << 31);
        int bestbiasd = bestd;
        int bestpos = -1;
        int bestbiaspos = bestpos;

        for (int i = 0; i < 256; i++) {
            final int[] n = this.network[i]; // sample of n
            int dist = n[0] - b; // calc distance
            if (dist < 0) {
                dist = -dist;
            }
            int a = n[1] - g;
            if (a < 0) {
                a = -a;
            }
            dist += a;
            a = n[2] - r;
            if (a < 0) {
                a = -a;
            }
            dist += a;
            if (dist < bestd) {
                bestd = dist;
                bestpos = i;
            }
            final int biasdist = dist - ((this.bias[i]) >> 12);
            if (biasdist < bestbiasd) {
                bestbiasd = biasdist;
                bestbiaspos = i;
            }
            final int betafreq = this.frequency[i] >> 10;
            this.frequency[i] -= betafreq;
            this.bias[i] += betafreq << 10;
        }
        this.frequency[bestpos] += 64;
        this.bias[bestpos] -= 65536;
        return (bestbiaspos);
    }
}

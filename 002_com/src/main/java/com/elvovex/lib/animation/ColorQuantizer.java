/*
 * Reduces three-byte pixels to a 256-entry palette by training 256 neurons, each holding three
 * channel values plus a slot tag. quantize drives the run: learn samples pixels and pulls the
 * winning neuron and its neighbours toward each sample. unbiasNetwork scales values back to 0..255
 * and tags each neuron with its slot, buildNetIndex sorts neurons by the middle channel and builds
 * a lookup, and colorTable emits the palette. findNearest reads the sorted neurons and netIndex,
 * so it depends on that sequence having run.
 */
package com.elvovex.lib.animation;

/**
 * Neural-network color quantizer that builds a 256-color table from pixel data.
 */
class ColorQuantizer {
	
	protected int alphaDecay;
	
	protected byte[] pixels;
	/**
	 * Byte count of pixels, read as consecutive three-byte triples.
	 */
	protected int length;
	/**
	 * Each neuron is {b, g, r, slot}; channels carry four extra fraction bits during learning, and
	 * slot is filled only by unbiasNetwork.
	 */
	protected int[][] neurons;
	/**
	 * netIndex[g] is the sorted position where findNearest starts searching for middle-channel
	 * value g.
	 */
	protected int[] netIndex;
	/**
	 * bias and frequency are per-neuron scores that findWinner uses to push back neurons that win
	 * often.
	 */
	protected int[] bias;
	protected int[] frequency;
	/**
	 * radiusPower[d] is the weight for a neighbour d slots away, already multiplied by alpha and
	 * by 256; 32 entries cover the starting radius of 32.
	 */
	protected int[] radiusPower;
    /**
     * Roughly one triple in sampleFactor is visited; learn forces 1 for inputs under 1509 bytes.
     */
    protected int sampleFactor;
    
    final ImageCodec owner;
    
    public ColorQuantizer(ImageCodec owner, byte[] pixels, int length, int sampleFactor) {

		this.owner = owner;
		
		netIndex = new int[256];
		// For network lookup - really 256
		bias = new int[256];
		// Bias and freq arrays for learning 
		frequency = new int[256];
		radiusPower = new int[32];
		
		this.pixels = pixels;
		this.length = length;
		this.sampleFactor = sampleFactor;

		neurons = new int[256][];
		
		for (int i=0; i<256; i++) {
		    // Create 256 neurons 
		    neurons[i] = new int[4];
		    int[] p = neurons[i];
		    // Neurons start on the gray diagonal at i*16 per channel, e.g. neuron 128 gets 2048,
		    // matching the <<4 scale of samples.
		    int x = ((i << 12) / 256);
		    p[0] = x;
		    p[1] = x;
		    p[2] = x;
		    frequency[i] = 256;
		    bias[i] = 0;
		}
		
	}
	
	public byte[] colorTable() {

	  byte[] table = new byte[768];
	  int[] index = new int[256];
	  // Inverting the slot tags makes index[slot] the neuron's sorted position, so the table comes
	  // out in slot order, three bytes per neuron in the pixels' channel order.
	  for (int i=0; i<256; i++) { index[ neurons[i][3] ] = i; }

	  int k=0;
	  for (int i=0; i<256; i++) {
	    int j = index[i];
	    table[k++] = (byte) (neurons[j][0]);
	    table[k++] = (byte) (neurons[j][1]);
	    table[k++] = (byte) (neurons[j][2]);
	  }
	  return table;
	  
	}

	public void buildNetIndex() {

	  // Insertion sort of network and building of netIndex[0..255] 
	  int previouscol = 0;
	  int startpos = 0;
	  
	  for (int i=0; i<256; i++) {
	    int[] p = neurons[i];
	    // This is a selection step: it finds the smallest middle channel among positions i..255
	    // and swaps it into i.
	    int smallpos = i;
	    int smallval = p[1];

	    // Index on g 
	    // Find smallest in i..netSize-1
	    for (int j=i+1; j<256; j++) {
	      int[] q = neurons[j];
	      if (q[1] < smallval) {
	      	smallpos = j;
	    	smallval = q[1];
	  	  }
	    }
	    int[] q = neurons[smallpos];
	    // Swap p (i) and q (smallpos) entries 
	    if (i != smallpos) {
	      int j = q[0];   q[0] = p[0];   p[0] = j;
	      j     = q[1];   q[1] = p[1];   p[1] = j;
	      j     = q[2];   q[2] = p[2];   p[2] = j;
	      j     = q[3];   q[3] = p[3];   p[3] = j;
	    }
	    // Smallval entry is now in position i 
	    if (smallval != previouscol) {
	      // When a new value starts, the finished run records its midpoint and skipped values
	      // point to i; runs of 5 at 10..13 and 8 from 14 give netIndex[5]=(10+14)>>1=12 and
	      // netIndex[6]=netIndex[7]=14.
	      netIndex[previouscol] = (startpos + i) >> 1;
	      for (int j = previouscol + 1; j < smallval; j++) {
	      	netIndex[j] = i;
	      }
	      previouscol = smallval;
	      startpos = i;
	    }
	  }
	  
	  // Closes the last run and points every larger value at position 255.
	  netIndex[previouscol] = (startpos + 255) >> 1;
	  for (int j = previouscol+1; j<256; j++) { 
	  	netIndex[j] = 255;
	  }

	}
	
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
	    byte[] p;
	    int pix;
	    int lim;
	
	    // Small inputs are sampled fully.
	    if (length < 1509) {
	      sampleFactor = 1;
	    }
	    // Example: 3000 bytes with sampleFactor 10 gives alphaDecay 33, samplepixels 100 and delta
	    // 1, so the rates decay after every sample.
	    alphaDecay = 30 + ((sampleFactor - 1) / 3);
	    p = pixels;
	    pix = 0;
	    lim = length;
	    samplepixels = length / (3 * sampleFactor);
	    delta = samplepixels / 100;
	    alpha = 1024;
	    radius = 2048;	
	    
	    // Radius has six fraction bits: 2048 >> 6 gives 32 slots; a radius of 1 or less disables
	    // neighbour updates.
	    rad = radius >> 6;
	    if (rad <= 1) {
	    	rad = 0;
	    }
	    for (i = 0; i <rad; i++) {
	    	radiusPower[i] = alpha * ((rad * rad - i * i) * 256 / (rad * rad));
	    }
		
	    // step through the pixels by a multiple of a prime near 500 that does not divide the length
	    if (length < 1509) { 
	    	// Every step is a multiple of 3, so pix stays on triple boundaries.
	    	step = 3;
	    } else if (length % 499 != 0) { 
	    	step = 3 * 499; 
	    } else if (length % 491 != 0) { 
	    	step = 3 * 491; 
	    } else if (length % 487 != 0) {
	    	step = 3 * 487; 
	    } else { 
	    	step = 3 * 503;
	    }
		
		i = 0;
		while (i < samplepixels) {
		    // Samples are shifted left by four to match the neurons' fixed-point scale.
		    b = (p[pix+0] & 0xff) << 4;
		    g = (p[pix+1] & 0xff) << 4;
		    r = (p[pix+2] & 0xff) << 4;
		    // The neuron moved is the bias-adjusted winner, not necessarily the nearest one.
		    j = findWinner(b, g, r);
		
		    alterNeuron(alpha, j, b, g, r);
		    if (rad != 0) {
		    	alterNeighbours(rad, j, b, g, r);   // Alter neighbours
		    }
		
		    pix += step;
		    // Wrapping subtracts length instead of resetting, so the stride's offset carries into
		    // the next pass.
		    if (pix >= lim) {
		    	pix -= length;
		    }
		
		    i++;
		    // This keeps the modulo below valid when fewer than 100 samples are taken.
		    if (delta == 0) {
		    	delta = 1;
		    }
		    // About every hundredth of the run, alpha shrinks by 1/alphaDecay and radius by 1/30,
		    // and the weights are rebuilt.
		    if (i % delta == 0) {
		      alpha -= alpha / alphaDecay;
		      radius -= radius / 30;
		      rad = radius >> 6;
		      if (rad <= 1) {
		      	rad = 0;
		      }
		      for (j = 0; j < rad; j++) {
		      	radiusPower[j] = alpha * ((rad * rad - j * j) * 256 / (rad * rad));
		      }
		    }
		  }
	}	
	
	public int findNearest(int b, int g, int r) {

	  int i;
	  int a;
	  int dist;
	  
	  // 1000 exceeds the largest sum of three channel gaps (765) when channels lie in 0..255; best
	  // holds the slot tag, matching colorTable order.
	  int bestd = 1000; 
	  int best = -1;
	  
	  // The scan goes outward both ways from the start position; each direction stops once its
	  // middle-channel gap alone reaches the best distance, since later neurons are sorted further
	  // away.
	  int i0 = netIndex[g];
	  int j0 = i0 - 1;
	  
	  while (i0 < 256 || j0 >= 0) {
	    if (i0 < 256) {
	      int[] p = neurons[i0];
	      dist = p[1] - g; 
	      if (dist >= bestd) {
	      	i0 = 256;
	      } else {
		      i0++;
		      if (dist < 0) {
		        dist = - dist;
		      }
		      a = p[0] - b;
		      if (a < 0) {
		      	a = - a;
		      } 
		      dist += a;
		      if (dist < bestd) {
		        a = p[2] - r;
			    if (a < 0) {
			      a = - a;
			    }

			    dist += a;
			    if (dist < bestd) {
			      bestd = dist;
			      best = p[3];
			    }
			  }
	  	  }
	    }
	    if (j0 >= 0) {
	      int[] p = neurons[j0];
	      dist = g - p[1]; 
	      if (dist >= bestd) {
	      	j0 = - 1;
	      } else {
		      j0--;
		      if (dist < 0) {
		        dist = - dist;
		      }
		      a = p[0] - b;
		      if (a < 0) {
		      	a = - a;
		      }
		      dist += a;
		      if (dist < bestd) {
			      a = p[2] - r;
			      if (a < 0) {
			        a = - a;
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

	  return best;
	
	}
	
	/**
	 * Order matters: unbias must follow learn to drop fraction bits and set slot tags, the sort
	 * carries those tags along, and colorTable uses them to restore slot order.
	 */
	public byte[] quantize() {

		// run color quantization
	    learn();
	    
	    // remove bias from network
	    unbiasNetwork();
	    
	    // store values in array map
	    buildNetIndex();
	    
	    // sets color table accordingly
	    return colorTable();

	}
	
	public void unbiasNetwork () {
	
	  for (int i=0; i<256; i++) {
	    // This drops the four fraction bits, e.g. 2048 -> 128.
	    neurons[i][0] >>= 4;
	    neurons[i][1] >>= 4;
	    neurons[i][2] >>= 4;
	    neurons[i][3] = i;
	  }

	}
	
	protected void alterNeighbours(int rad, int i, int b, int g, int r) {

	  int j;
	  int k;
	  int m;
	  
	  // Neighbours strictly between lo and hi are updated, walking outward on both sides with
	  // weight radiusPower[m] for distance m.
	  int lo = i - rad;
	  if (lo < -1) {
	  	lo = -1;
	  }
	  int hi = i + rad;
	  if (hi > 256) {
	  	hi = 256;
	  }

	  j = i + 1;
	  k = i - 1;
	  m = 1;
	  while (j < hi || k > lo) {
	    int a = radiusPower[m++];
	    if (j < hi) {
	      int[] p = neurons[j++];
	      try {
		      // The divisor is 0x40000 = 1024*256 because radiusPower carries both the alpha scale
		      // and the factor 256.
		      p[0] -= (a * (p[0] - b)) / 0x40000;
		      p[1] -= (a * (p[1] - g)) / 0x40000;
		      p[2] -= (a * (p[2] - r)) / 0x40000;
		  } catch (Exception e) {
		  }
	    }
	    if (k > lo) {
	      int[] p = neurons[k--];
	      try {
		      p[0] -= (a * (p[0] - b)) / 0x40000;
		      p[1] -= (a * (p[1] - g)) / 0x40000;
		      p[2] -= (a * (p[2] - r)) / 0x40000;
		  } catch (Exception e) {
		  }
	    }
	  }
	  
	}
	
	protected void alterNeuron(int alpha, int i, int b, int g, int r) {

	    // Move neuron i towards biased (b,g,r) by factor alpha
	    
	    int[] n = neurons[i];		// alter hit neuron 
	    // The neuron moves by alpha/1024 of the gap: with alpha 512, n=100 and sample 200 give
	    // 150.
	    n[0] -= (alpha * (n[0] - b)) / 1024;
	    n[1] -= (alpha * (n[1] - g)) / 1024;
	    n[2] -= (alpha * (n[2] - r)) / 1024;
	    
	}
	
	protected int findWinner(int b, int g, int r) {
	
		// Search for biased BGR values - finds closest neuron (min distance)
	
	    int i;
	    int dist;
	    int a;
	    int biasDist;
	    int betaFreq;
	    int bestpos;
	    int bestbiaspos;
	    int bestd;
	    int bestbiasd;
	    
	    // This is Integer.MAX_VALUE, so the first neuron sets both bests.
	    bestd = ~(((int) 1) << 31);
	    bestbiasd = bestd;
	    bestpos = -1;
	    bestbiaspos = bestpos;
	    
	    for (i=0; i<256; i++) {
	      // check all neurons
	      int[] n = neurons[i];
	      
	      // reduction in this value drives the process
	      dist = n[0] - b;   
	      if (dist < 0) {
	      	dist = -dist;
	      }
	      a = n[1] - g; 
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
		
	      // bias has 12 fraction bits, so a bias of -65536 adds 16 to the biased distance.
	      biasDist = dist - ((bias[i]) >> (12));
	      if (biasDist < bestbiasd) {
	    	bestbiasd = biasDist;
	    	bestbiaspos = i; 
	      }
		
	      // On each call every neuron loses 1/1024 of its frequency, and that amount is added to
	      // its bias shifted left by 10. The plain nearest neuron then gains 64 frequency and
	      // loses 65536 bias, which makes frequent winners less likely to win the biased search.
	      betaFreq = (frequency[i] >> 10);
	      frequency[i] -= betaFreq;
	      bias[i] += (betaFreq << 10);
	    }
	    
	    frequency[bestpos] += 64;
	    bias[bestpos] -= 65536;
	    // The result is the biased winner, which may differ from bestpos.
	    return bestbiaspos;
	
	}
  
}

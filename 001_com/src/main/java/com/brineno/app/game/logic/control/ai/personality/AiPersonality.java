/*
 * Holds a 133-gene chromosome with every gene bounded to -10000..10000 and exposes selected genes
 * as scaled integers. A static block first fills BASE gene by gene, then builds DEFAULT by copying
 * a parsed chromosome and taking BASE's values for any index the parsed one lacks. setGenes is the
 * single validation point: it accepts null but rejects any chromosome with the wrong size or
 * bounds. The getters read the current chromosome on each call, so a personality must hold a
 * non-null chromosome before any getter is used; each getter either returns the raw gene, divides
 * it, or shifts it into 0..10000.
 */
package com.brineno.app.game.logic.control.ai.personality;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.genetics.Chromosome;

/**
 * Invariant kept by setGenes: genes is either null or a chromosome of size 133 with min -10000 and
 * max 10000.
 */
public class AiPersonality {

	/**
	 * the default AI personality.
	 */
	public static final AiPersonality DEFAULT;
	/**
	 * the base AI personality with each gene set individually.
	 */
	public static final AiPersonality BASE;
	static {
		// BASE is assigned before its genes are filled; because it refers to this same object,
		// every setGene call below changes BASE itself.
		AiPersonality personality = new AiPersonality();
		BASE = personality;

		// The field is set directly, not through setGenes, so no check runs here; the size and
		// bounds passed are the same ones setGenes demands.
		personality.genes = new Chromosome(133, -10000, 10000);

		// Every index from 0 to 132 is given a value exactly once in this block, though not in
		// index order, so DEFAULT's fallback below always finds a base value.
		personality.genes.setGene(0, 0);
		personality.genes.setGene(1, 100);
		personality.genes.setGene(2, -100);
		personality.genes.setGene(3, 50);
		personality.genes.setGene(4, 0);
		personality.genes.setGene(5, 50);
		personality.genes.setGene(6, 100);
		personality.genes.setGene(7, -150);
		personality.genes.setGene(8, -50);
		personality.genes.setGene(9, -2000);
		personality.genes.setGene(10, -4000);
		personality.genes.setGene(11, 2500);
		personality.genes.setGene(12, 1000);

		personality.genes.setGene(45, -500);

		personality.genes.setGene(122, 250);
		personality.genes.setGene(123, -250);
		personality.genes.setGene(124, 250);
		personality.genes.setGene(125, 250);

		personality.genes.setGene(13, 1250);
		personality.genes.setGene(14, -750);
		personality.genes.setGene(15, 500);
		personality.genes.setGene(16, -250);
		personality.genes.setGene(17, 1000);
		personality.genes.setGene(18, -250);
		personality.genes.setGene(19, 500);
		personality.genes.setGene(20, -250);
		personality.genes.setGene(21, 500);
		personality.genes.setGene(22, -500);
		personality.genes.setGene(23, 100);
		personality.genes.setGene(24, -250);

		personality.genes.setGene(25, 1250);
		personality.genes.setGene(26, -250);
		personality.genes.setGene(27, 100);
		personality.genes.setGene(28, -100);
		personality.genes.setGene(29, 1500);
		personality.genes.setGene(30, -250);

		personality.genes.setGene(31, -750);

		personality.genes.setGene(32, 0);
		personality.genes.setGene(33, -1000);
		personality.genes.setGene(34, -1500);
		personality.genes.setGene(35, 5000);
		personality.genes.setGene(36, 10000);
		personality.genes.setGene(37, 1000);
		personality.genes.setGene(38, 1000);
		personality.genes.setGene(39, 300);

		personality.genes.setGene(40, 6000);
		personality.genes.setGene(41, 2000);
		personality.genes.setGene(42, 8000);

		personality.genes.setGene(43, 2500);
		personality.genes.setGene(44, 3000);
		personality.genes.setGene(46, 3000);
		personality.genes.setGene(47, 5000);
		personality.genes.setGene(48, 2500);
		personality.genes.setGene(49, 1000);
		personality.genes.setGene(50, 500);
		personality.genes.setGene(51, 3000);
		personality.genes.setGene(52, 1500);
		personality.genes.setGene(53, 6000);
		personality.genes.setGene(54, 3000);

		personality.genes.setGene(128, -6000);
		personality.genes.setGene(55, -8000);

		personality.genes.setGene(56, -9600);

		personality.genes.setGene(57, -9800);

		personality.genes.setGene(59, -9800);

		personality.genes.setGene(60, -9900);

		personality.genes.setGene(61, -10000);

		personality.genes.setGene(62, 50);
		personality.genes.setGene(63, 50);
		personality.genes.setGene(64, 50);

		personality.genes.setGene(65, 90);
		personality.genes.setGene(66, 45);

		personality.genes.setGene(67, 10);
		personality.genes.setGene(68, 200);
		personality.genes.setGene(69, 70);
		personality.genes.setGene(70, 100);
		personality.genes.setGene(71, 10);

		personality.genes.setGene(126, 6000);
		personality.genes.setGene(127, 8000);

		personality.genes.setGene(72, 50);
		personality.genes.setGene(73, 50);
		personality.genes.setGene(74, -200);

		personality.genes.setGene(75, 500);

		personality.genes.setGene(76, -9700);
		personality.genes.setGene(115, -9944);
		personality.genes.setGene(77, 100);
		personality.genes.setGene(78, 20);
		personality.genes.setGene(79, -200);
		personality.genes.setGene(80, 500);
		personality.genes.setGene(81, 300);
		personality.genes.setGene(82, 25);
		personality.genes.setGene(83, -9840);
		personality.genes.setGene(84, -9750);

		personality.genes.setGene(85, -7000);
		personality.genes.setGene(86, -50);
		personality.genes.setGene(87, -80);
		personality.genes.setGene(88, -150);
		personality.genes.setGene(89, 750);
		personality.genes.setGene(90, 50);
		personality.genes.setGene(91, 70);
		personality.genes.setGene(92, 150);
		personality.genes.setGene(93, 100);
		personality.genes.setGene(116, 150);
		personality.genes.setGene(117, 100);

		personality.genes.setGene(101, -9400);

		personality.genes.setGene(102, 50);
		personality.genes.setGene(103, 180);
		personality.genes.setGene(104, 700);
		personality.genes.setGene(105, -1200);
		personality.genes.setGene(120, -900);
		personality.genes.setGene(121, 100);
		personality.genes.setGene(106, 25);
		personality.genes.setGene(107, 42);
		personality.genes.setGene(108, 1000);

		personality.genes.setGene(94, -9400);
		personality.genes.setGene(95, -9900);
		personality.genes.setGene(96, -9200);
		personality.genes.setGene(97, -8400);

		personality.genes.setGene(118, -9800);
		personality.genes.setGene(119, -9200);
		personality.genes.setGene(58, -8400);

		personality.genes.setGene(131, -9200);
		personality.genes.setGene(132, -8400);

		personality.genes.setGene(98, -9600);
		personality.genes.setGene(99, -9866);
		personality.genes.setGene(100, -9400);
		personality.genes.setGene(129, -9400);

		personality.genes.setGene(130, -9400);

		personality.genes.setGene(109, 1000);
		personality.genes.setGene(110, 800);
		personality.genes.setGene(111, 600);

		personality.genes.setGene(114, -1200);

		personality.genes.setGene(112, 400);

		personality.genes.setGene(113, 200);

		// the default takes its genes from the string and fills the rest from the base genes
		DEFAULT = new AiPersonality();
		// The parsed chromosome may hold a different gene count from 133, so it is not used
		// directly; it only supplies values for the merge below.
		Chromosome defaultGenes = Chromosome.parse("-10000:10000|0:100:-100:50:0:50:100:-150:-50:-2000:-4000:2500:1000:1250:-750:500:-250:1000:-250:500:-250:500:-500:100:-250:1250:-250:100:-100:1500:-250:-750:0:-1000:-1500:5000:10000:1000:1000:300:6000:2000:8000:2500:3000:0:3000:5000:2500:1000:500:3000:1500:6000:3000:-9800:-9600:-9800:-8400:-9800:-9900:-9400:50:50:50:90:45:10:200:70:100:10:50:50:-200:500:-9700:100:20:-200:500:300:25:-9840:-9750:-7000:-50:-80:-150:500:50:70:150:100:-9400:-9900:-9200:-8400:-9600:-9866:-9400:-9400:50:180:700:-1200:25:42:1000:1000:800:600:400:200:-1200:-9944:150:100:-9800:-9200:-900:100:250:-250:250:250:6000:8000:-6000:-9400:-9400:-9200:-8400");
		Chromosome newGenes = new Chromosome(133, -10000, 10000);
		// Index by index, the parsed gene wins while i is inside the parsed chromosome, and BASE's
		// gene is used past its end; e.g. a parsed size of 120 would take indices 0..119 from the
		// string and 120..132 from BASE.
		for (int i = 0; i < newGenes.size(); i++) {
			if (i < defaultGenes.size()) {
				newGenes.setGene(i, defaultGenes.getGene(i));
			}
			else {
				newGenes.setGene(i, personality.genes.getGene(i));
			}
		}
		// newGenes is built with size 133 and bounds -10000..10000, so it meets setGenes' checks;
		// routing it through setGenes still validates it.
		DEFAULT.setGenes(newGenes);
	}


	/* Fixed but editable AI personality chromosome. */

	private Chromosome genes;


	/* Constructors. */

	public AiPersonality() {
		// Leaves genes null; any scaled getter dereferences genes, so setGenes must be given a
		// chromosome before one is called.
		this(null);
	}

	public AiPersonality(Chromosome genes) {
		setGenes(genes);
	}


	/* Getter and setter methods. */

	public Chromosome getGenes() {
		// Returns the held chromosome itself, so setGene on the result changes this personality
		// directly, without setGenes' checks.
		return genes;
	}

	public void setGenes(Chromosome genes) {
		// Null passes without checks, which the no-argument constructor relies on; only a non-null
		// chromosome is validated.
		if (genes != null) {
			if (genes.size() != 133) {
				throw new RuntimeBootException("Wrong gene count for chromosome. Should be 133.");
			}
			// Both bounds must match exactly; a chromosome with the right size but, for example,
			// max 5000 is rejected.
			if (genes.getMin() != -10000 || genes.getMax() != 10000) {
				throw new RuntimeBootException("Wrong gene min and max. Must be min=-10000 and max=10000.");
			}
		}
		// The reference is stored as given, so later changes made through the caller's reference
		// are seen by this personality.
		this.genes = genes;
	}


	/* Convenience methods returning the scaled gene values. */

	public int getGene0() {
		// Integer division by 50 truncates toward zero: BASE's 100 at gene 1 gives 2, -150 at gene
		// 7 gives -3, and -75 would give -1, not -2.
		return this.genes.getGene(0) / 50;
	}

	public int getGene1() {
		return this.genes.getGene(1) / 50;
	}

	public int getGene2() {
		return this.genes.getGene(2) / 50;
	}

	public int getGene3() {
		return this.genes.getGene(3) / 50;
	}

	public int getGene4() {
		return this.genes.getGene(4) / 50;
	}

	public int getGene5() {
		return this.genes.getGene(5) / 50;
	}

	public int getGene6() {
		return this.genes.getGene(6) / 50;
	}

	public int getGene7() {
		return this.genes.getGene(7) / 50;
	}

	public int getGene8() {
		return this.genes.getGene(8) / 50;
	}

	public int getGene9() {
		return this.genes.getGene(9) / 50;
	}

	public int getGene10() {
		return this.genes.getGene(10) / 50;
	}

	public int getGene11() {
		return this.genes.getGene(11) / 50;
	}

	public int getGene12() {
		return this.genes.getGene(12) / 50;
	}

	public int getGene45() {
		return this.genes.getGene(45) / 50;
	}

	public int getGene122() {
		return this.genes.getGene(122) / 50;
	}

	public int getGene123() {
		return this.genes.getGene(123) / 50;
	}

	public int getGene124() {
		return this.genes.getGene(124) / 50;
	}

	public int getGene125() {
		return this.genes.getGene(125) / 50;
	}

	public int getGene13() {
		return this.genes.getGene(13) / 50;
	}

	public int getGene14() {
		return this.genes.getGene(14) / 50;
	}

	public int getGene15() {
		return this.genes.getGene(15) / 50;
	}

	public int getGene16() {
		return this.genes.getGene(16) / 50;
	}

	public int getGene17() {
		return this.genes.getGene(17) / 50;
	}

	public int getGene18() {
		return this.genes.getGene(18) / 50;
	}

	public int getGene19() {
		return this.genes.getGene(19) / 50;
	}

	public int getGene20() {
		return this.genes.getGene(20) / 50;
	}

	public int getGene21() {
		return this.genes.getGene(21) / 50;
	}

	public int getGene22() {
		return this.genes.getGene(22) / 50;
	}

	public int getGene23() {
		return this.genes.getGene(23) / 50;
	}

	public int getGene24() {
		return this.genes.getGene(24) / 50;
	}

	public int getGene25() {
		return this.genes.getGene(25) / 50;
	}

	public int getGene26() {
		return this.genes.getGene(26) / 50;
	}

	public int getGene27() {
		return this.genes.getGene(27) / 50;
	}

	public int getGene28() {
		return this.genes.getGene(28) / 50;
	}

	public int getGene29() {
		return this.genes.getGene(29) / 50;
	}

	public int getGene30() {
		return this.genes.getGene(30) / 50;
	}

	public int getGene35() {
		// Division by 100, truncating toward zero: BASE's 5000 at gene 35 gives 50 and 10000 at
		// gene 36 gives 100.
		return this.genes.getGene(35) / 100;
	}

	public int getGene36() {
		return this.genes.getGene(36) / 100;
	}

	public int getGene37() {
		return this.genes.getGene(37) / 100;
	}

	public int getGene38() {
		// Returned unscaled, so the full -10000..10000 range reaches the caller; BASE's gene 38
		// yields 1000.
		return this.genes.getGene(38);
	}

	public int getGene39() {
		return this.genes.getGene(39);
	}

	public int getGene40() {
		return this.genes.getGene(40);
	}

	public int getGene41() {
		return this.genes.getGene(41);
	}

	public int getGene42() {
		return this.genes.getGene(42);
	}

	public int getGene43() {
		return this.genes.getGene(43);
	}

	public int getGene44() {
		return this.genes.getGene(44);
	}

	public int getGene46() {
		return this.genes.getGene(46) / 100;
	}

	public int getGene47() {
		return this.genes.getGene(47) / 100;
	}

	public int getGene48() {
		return this.genes.getGene(48) / 100;
	}

	public int getGene49() {
		return this.genes.getGene(49) / 100;
	}

	public int getGene50() {
		return this.genes.getGene(50) / 100;
	}

	public int getGene51() {
		return this.genes.getGene(51) / 100;
	}

	public int getGene52() {
		return this.genes.getGene(52) / 100;
	}

	public int getGene53() {
		return this.genes.getGene(53) / 100;
	}

	public int getGene54() {
		return this.genes.getGene(54) / 100;
	}

	public int getGene62() {
		return this.genes.getGene(62);
	}

	public int getGene63() {
		return this.genes.getGene(63);
	}

	public int getGene64() {
		return this.genes.getGene(64);
	}

	public int getGene65() {
		return this.genes.getGene(65);
	}

	public int getGene66() {
		return this.genes.getGene(66);
	}

	public int getGene67() {
		return this.genes.getGene(67);
	}

	public int getGene68() {
		return this.genes.getGene(68);
	}

	public int getGene69() {
		return this.genes.getGene(69);
	}

	public int getGene70() {
		return this.genes.getGene(70);
	}

	public int getGene71() {
		return this.genes.getGene(71);
	}

	public int getGene126() {
		return this.genes.getGene(126) / 100;
	}

	public int getGene127() {
		return this.genes.getGene(127) / 100;
	}

	public int getGene73() {
		return this.genes.getGene(73);
	}

	public int getGene74() {
		return this.genes.getGene(74);
	}

	public int getGene75() {
		return this.genes.getGene(75);
	}

	public int getGene76() { // 0 - 10000
		// Adding 10000 and halving maps -10000..10000 onto 0..10000: BASE's -9700 gives 150, and
		// -10000 gives 0.
		return (this.genes.getGene(76) + 10000) / 2;
	}

	public int getGene115() { // 0 - 10000
		// Same mapping as gene 76: BASE's -9944 gives (56)/2 = 28.
		return (this.genes.getGene(115) + 10000) / 2;
	}

	public int getGene77() {
		return this.genes.getGene(77);
	}

	public int getGene78() {
		return this.genes.getGene(78);
	}

	public int getGene79() {
		return this.genes.getGene(79);
	}

	public int getGene80() {
		return this.genes.getGene(80);
	}

	public int getGene81() {
		return this.genes.getGene(81);
	}

	public int getGene82() {
		return this.genes.getGene(82);
	}

	public int getGene83() {
		// Same 0..10000 mapping: BASE's -9840 at gene 83 gives 80, and -9750 at gene 84 gives 125.
		return (this.genes.getGene(83) + 10000) / 2;
	}

	public int getGene84() {
		return (this.genes.getGene(84) + 10000) / 2;
	}

	public int getGene86() {
		return this.genes.getGene(86);
	}

	public int getGene87() {
		return this.genes.getGene(87);
	}

	public int getGene88() {
		return this.genes.getGene(88);
	}

	public int getGene89() {
		return this.genes.getGene(89);
	}
}

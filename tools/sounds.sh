#!/bin/sh
# Makes the placeholder sounds (short plain tones) and music (quiet chord loops) the game loads
# (st.Sound). Needs sox with Ogg Vorbis support. Run from the project root: sh tools/sounds.sh
set -e
A=src/main/assets
mkdir -p $A/sound $A/music
tone() { # file seconds frequency...
	f=$1; d=$2; shift 2
	sox -q -n -r 22050 -c 1 -C 0 "$f" synth "$d" sine "$@" fade 0 "$d" 0.05 gain -8
}
n=0
for s in press tip falldown putcard bomb Spring train plane double bonus choose Shuffle \
	b_0Score b_1Score b_2Score b_3Score g_0Score g_1Score g_2Score g_3Score mypass coin_out coin_get glass; do
	tone $A/sound/$s.ogg 0.2 $((400 + n * 40))
	n=$((n + 1))
done
n=0
for s in DUB_UI_Start DUB_UI_Card1 DUB_UI_Card2 DUB_UI_Card3 DUB_UI_Card4 DUB_UI_Card5 DUB_UI_Card6 \
	DUB_CHAR_win3 DUB_CHAR_win5 DUB_CHAR_win7 DUB_CHAR_win8 DUB_CHAR_win9 \
	DUB_CHAR_touch1 DUB_CHAR_touch2 DUB_CHAR_touch3 DUB_CHAR_touch5 DUB_CHAR_touch7 \
	DUB_CHAR_lose1 DUB_CHAR_lose4 DUB_CHAR_lose6 DUB_CHAR_lose8 DUB_CHAR_lose9 \
	DUB_CHAR_hurry1 DUB_CHAR_hurry3 DUB_CHAR_hurry4 DUB_CHAR_hurry5 DUB_CHAR_hurry10 \
	DUB_CHAR_pass2 DUB_CHAR_pass3 DUB_CHAR_pass7 DUB_CHAR_pass8 DUB_CHAR_pass10; do
	tone $A/sound/$s.ogg 0.3 $((600 + n * 20)):$((900 + n * 20))
	n=$((n + 1))
done
n=0
for m in title select stage win lose box gamebgm; do
	f=$((220 + n * 22))
	sox -q -n -r 22050 -c 1 -C 0 $A/music/$m.ogg synth 2 sine $f sine $((f * 5 / 4)) sine $((f * 3 / 2)) \
		remix - fade 0.2 2 0.2 gain -18
	n=$((n + 1))
done

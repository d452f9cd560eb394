#!/usr/bin/env bash
# Build step run by Maven (generate-sources, after prepare.sh): does for ARouter what the Android build's
# jetifier (android.enableJetifier) does. arouter-api 1.5.2 and arouter-compiler 1.5.2 name the old support
# library (android.support.v4.app.Fragment, ActivityCompat, ActivityOptionsCompat, android.support.annotation.*);
# those names are rewritten to their AndroidX names in
#  - the arouter-api classes prepare.sh unpacked into target/classes (navigation to fragments and activities), and
#  - an unpacked copy of arouter-compiler in target/kapt-ap/arouter-compiler (kapt's processor path), so that
#    @Route on an androidx Fragment is taken as a fragment route.
# Only constant-pool names change (class names, descriptors, string constants), as the jetifier does.
set -euo pipefail
target="$1"
ap="$target/kapt-ap/arouter-compiler"
rm -rf "$ap"; mkdir -p "$ap"
unzip -qq -o "$target"/kapt-ap/arouter-compiler-*.jar -d "$ap"
mapfile -t files < <(grep -rl --include='*.class' 'android.support' "$ap" "$target/classes/com/alibaba/android/arouter" || true)
[ ${#files[@]} -gt 0 ] || exit 0
perl -e '
  use strict; use warnings;
  my %map = map { my ($a, $b) = split /=/; ($a => $b) } qw(
    android/support/v4/app/Fragment=androidx/fragment/app/Fragment
    android/support/v4/app/ActivityCompat=androidx/core/app/ActivityCompat
    android/support/v4/app/ActivityOptionsCompat=androidx/core/app/ActivityOptionsCompat
    android/support/annotation/=androidx/annotation/);
  for my $k (keys %map) { (my $d = $k) =~ tr{/}{.}; (my $v = $map{$k}) =~ tr{/}{.}; $map{$d} = $v; }
  my @keys = sort { length($b) <=> length($a) } keys %map;
  for my $file (@ARGV) {
    open(my $in, "<:raw", $file) or die "$file: $!"; local $/; my $data = <$in>; close $in;
    my $count = unpack("n", substr($data, 8, 2));
    my ($pos, $out) = (10, substr($data, 0, 10));
    for (my $i = 1; $i < $count; $i++) {
      my $tag = ord(substr($data, $pos, 1));
      if ($tag == 1) {
        my $len = unpack("n", substr($data, $pos + 1, 2));
        my $s = substr($data, $pos + 3, $len);
        for my $k (@keys) {
          if ($k =~ m{[/.]$}) { $s =~ s/\Q$k\E/$map{$k}/g } else { $s =~ s/\Q$k\E(?![A-Za-z0-9_])/$map{$k}/g }
        }
        $out .= pack("Cn", 1, length($s)) . $s; $pos += 3 + $len; next;
      }
      my $size = { 7=>3, 8=>3, 16=>3, 19=>3, 20=>3, 15=>4, 3=>5, 4=>5, 9=>5, 10=>5, 11=>5, 12=>5, 17=>5, 18=>5, 5=>9, 6=>9 }->{$tag};
      die "$file: constant tag $tag" unless $size;
      $out .= substr($data, $pos, $size); $pos += $size; $i++ if $tag == 5 || $tag == 6;
    }
    $out .= substr($data, $pos);
    open(my $o, ">:raw", $file) or die "$file: $!"; print $o $out; close $o;
  }' "${files[@]}"

package app.home

import androidx.fragment.app.Fragment

/** The home page fragment of another version; its invite entry is MultiClickListener 3. Nothing adds it. */
class HomeFragment : Fragment()
